/*
 * Shows the stored text of one district in a WebView, titled with the district name passed in the
 * launching intent. onCreate reads the district id and name from the extras and loads the content
 * from the database while it is open. It then wraps the content in a justified HTML page and, when
 * the image preference is on or no network is available, strips it to simple text through Jsoup.
 * The screen orientation is pinned before a progress dialog appears and is given back when the
 * WebView reports that the page has finished. The options menu offers Favourites, Settings and
 * About, and the home item opens the main activity.
 */
package com.melvazo;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.view.SubMenu;
import com.dalbevan.database.AttractionsDataSource;

import org.jsoup.Jsoup;
import org.jsoup.safety.Whitelist;

public class AboutDistrictActivity extends SherlockFragmentActivity {

	private SharedPreferences settings;
	public static final String DISPLAY_IMAGES = "pref_disable_images";
	/**
	 * htmlString holds the page at each stage: first the raw database content, then the wrapped
	 * page, then the cleaned page if it was stripped; onCreate loads whatever it holds last.
	 */
	private String districtName, htmlString = null;
	private WebView myWebView;
	private ProgressDialog progressDialog;
	private Whitelist whitelist;
	/**
	 * prevOrientation keeps the requested orientation from before the lock, so onPageFinished can
	 * put it back.
	 */
	private int districtID, prevOrientation;
	private AttractionsDataSource dbSourceObject;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_district);

		myWebView = (WebView) this.findViewById(R.id.contentArea);

		// Both extras are required: getExtras() returns null for an intent without extras, and
		// getInt would then throw; a missing districtID key reads as 0.
		Bundle extras = getIntent().getExtras();
		districtID = extras.getInt("districtID");
		districtName = extras.getString("districtName");

		ActionBar bar = getSupportActionBar();
		bar.setTitle("About " + districtName);
		bar.show();

		settings = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());

		dbSourceObject = new AttractionsDataSource(this.getApplicationContext());
		dbSourceObject.openDB();

		// The lookup reads through dbSourceObject, so it must run between openDB and closeDB.
		getDistrictInformation(districtID);
		dbSourceObject.closeDB();
		preventOrientationChange();

		htmlString = "<html><body style=\"text-align:justify\">" + htmlString + "</body></html>";

		// A true value at this key selects the text-only page; with the default false, images are
		// kept unless the network check below fails.
		if ((settings.getBoolean(DISPLAY_IMAGES, false) == true)) {
			// display without images if the preference is set
			infoWithoutImages(htmlString);
		}

		/*
		 * If user has not disabled to see images but has turned off his
		 * internet, display without images and notify user through a toast.
		 */
		else if (!UtilityClass.isNetworkAvailable(AboutDistrictActivity.this)) {
			// infoWithoutImages stores its result in htmlString itself, so its return value is not
			// needed here.
			infoWithoutImages(htmlString);
			Toast.makeText(getApplicationContext(), "Images cannot be displayed. Please enable internet", Toast.LENGTH_SHORT).show();
		}

		// The dialog exists before the client is set, so the callback can query it; onPageFinished
		// acts only while the dialog is showing, so a later finish call does not change the
		// orientation again.
		progressDialog = new ProgressDialog(this, ProgressDialog.THEME_TRADITIONAL);
		myWebView.setWebViewClient(new WebViewClient() {

			@Override
			public void onPageFinished(WebView view, String url) {
				if (progressDialog.isShowing()) {
					progressDialog.setCanceledOnTouchOutside(false);
					progressDialog.dismiss();
					// Returns the orientation saved in preventOrientationChange, ending the lock
					// taken before loading.
					setRequestedOrientation(prevOrientation);
				}
			}
		});
		progressDialog.setMessage("Loading content..Please wait.");
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();

		myWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		myWebView.getSettings().setJavaScriptEnabled(true);
		myWebView.getSettings().setBuiltInZoomControls(false);
		myWebView.loadData(htmlString, "text/html", "UTF-8");
	}

	/**
	 * This function gets the district content from the database and stores it
	 * in htmlString
	 * 
	 * @param districtID
	 */
	private void getDistrictInformation(int districtID) {

		// Takes the content of the first row returned; an empty list makes get(0) throw
		// IndexOutOfBoundsException, so the id must match a stored district.
		htmlString = dbSourceObject.getDistrictInformation(districtID).get(0).getDistrictContent();
	}

	/**
	 * 
	 * @param contentInfo
	 * @return the content cleaned to simple text with paragraphs and headings,
	 *         without any images
	 */
	private String infoWithoutImages(String contentInfo) {

		// Whitelist.simpleText keeps only basic inline formatting tags; adding p and h1 also keeps
		// paragraphs and top-level headings, and Jsoup.clean drops every other element, images
		// included.
		whitelist = Whitelist.simpleText();
		whitelist.addTags("p", "h1");
		htmlString = Jsoup.clean(contentInfo, whitelist);
		// Jsoup.clean returns only the body fragment, so the justified page wrapper is added again
		// around the cleaned text.
		htmlString = "<html><body style=\"text-align:justify\">" + htmlString + "</body></html>";
		return htmlString;
	}

	/**
	 * This function prevents orientation change
	 */
	private void preventOrientationChange() {
		// The old request is saved before it is overwritten, so it can be restored later.
		prevOrientation = this.getRequestedOrientation();
		// Locks to the orientation the device is in now; a configuration that is neither landscape
		// nor portrait falls to SCREEN_ORIENTATION_NOSENSOR.
		if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		else
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// A submenu with a null title shows as one action bar icon; its items use ids 1 to 3,
		// which onOptionsItemSelected matches.
		SubMenu subMenu = menu.addSubMenu(null);
		/* Favourites */
		subMenu.add(Menu.NONE, 1, Menu.NONE, "Favourites");
		/* Preferences */
		subMenu.add(Menu.NONE, 2, Menu.NONE, "Settings");
		/* About */
		subMenu.add(Menu.NONE, 3, Menu.NONE, "About");

		MenuItem subMenu1Item = subMenu.getItem();
		subMenu1Item.setIcon(R.drawable.ic_title_share_default);
		subMenu1Item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_WITH_TEXT);

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Ids handled here report true; any other id goes to the superclass, and its answer is
		// returned.
		boolean menuSelected = true;

		switch (item.getItemId()) {
		case android.R.id.home: {

			// Starts MainActivity with a plain intent and does not finish this activity.
			Intent intent = new Intent(this, MainActivity.class);
			startActivity(intent);
			break;
		}
		case 1:
			Intent intentFavourites = new Intent(this, ShowFavouritesList.class);
			startActivity(intentFavourites);
			break;
		case 2:
			Intent intentSettings = new Intent(this, SettingsActivity.class);
			startActivity(intentSettings);
			break;
		case 3:
			Intent intentAbout = new Intent(this, AboutActivity.class);
			startActivity(intentAbout);
			break;
		default:
			menuSelected = super.onOptionsItemSelected(item);
			break;
		}
		return menuSelected;
	}

}

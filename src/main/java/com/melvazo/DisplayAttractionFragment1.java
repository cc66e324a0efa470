/*
 * Shows one attraction's stored HTML in a WebView. onCreateView asks the host activity for the
 * attraction id, so the fragment must sit in DisplayAttractionActivity. It then reads the content
 * from the database and wraps it in a justified page, stripping it to simple text when the image
 * preference is set or the network is down. Orientation is pinned while a progress dialog shows
 * and is restored when the page finishes loading.
 */
package com.melvazo;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockFragment;
import com.dalbevan.database.AttractionsDataSource;

import org.jsoup.Jsoup;
import org.jsoup.safety.Whitelist;

public class DisplayAttractionFragment1 extends SherlockFragment {

	private SharedPreferences settings;
	public static final String DISPLAY_IMAGES = "pref_disable_images";
	private int attractionID, prevOrientation;
	private String htmlString = null;
	private WebView myWebView;
	private ProgressDialog progressDialog;
	private Whitelist whitelist;
	private AttractionsDataSource dbSourceObject;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.attraction_display_fragment1, container, false);

		myWebView = (WebView) view.findViewById(R.id.contentArea);

		dbSourceObject = new AttractionsDataSource(getActivity());
		dbSourceObject.openDB();

		// The cast throws ClassCastException under any other host; the id must be read before
		// getAttractionInfo runs, and that call needs the data source still open.
		attractionID = ((DisplayAttractionActivity) getActivity()).getAttractionID();

		getAttractionInfo(attractionID);
		dbSourceObject.closeDB();

		settings = PreferenceManager.getDefaultSharedPreferences(getActivity());

		// Locks the host activity's orientation, not only this fragment's, until onPageFinished
		// restores it.
		preventOrientationChange();

		// The wrapper justifies the text; infoWithoutImages adds its own wrapper after cleaning.
		htmlString = "<html><body style=\"text-align:justify\">" + htmlString + "</body></html>";

		if ((settings.getBoolean(DISPLAY_IMAGES, false) == true)) {
			// display without images if the preference is set
			infoWithoutImages(htmlString);
		}

		/*
		 * If user has not disabled to see images but has turned off his
		 * internet, display without images and notify user through a toast.
		 */
		else if (!UtilityClass.isNetworkAvailable(getActivity())) {
			// The stripped page is stored in htmlString by infoWithoutImages, and that stored
			// value is what gets loaded below.
			infoWithoutImages(htmlString);
			Toast.makeText(getActivity(), "Images cannot be displayed. Please enable internet", Toast.LENGTH_SHORT).show();
		}

		progressDialog = new ProgressDialog(getActivity(), ProgressDialog.THEME_TRADITIONAL);
		myWebView.setWebViewClient(new WebViewClient() {

			@Override
			public void onPageFinished(WebView view, String url) {
				// Only the first finish while the dialog is up dismisses it and restores the saved
				// orientation.
				if (progressDialog.isShowing()) {
					progressDialog.setCanceledOnTouchOutside(false);
					progressDialog.dismiss();
					getActivity().setRequestedOrientation(prevOrientation);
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

		return view;
	}

	/**
	 * 
	 * @param contentInfo
	 * @return the content cleaned to simple text with paragraphs and headings,
	 *         without any images
	 */
	private String infoWithoutImages(String contentInfo) {

		whitelist = Whitelist.simpleText();
		// simpleText allows only basic inline formatting; p and h1 are added so that paragraphs
		// and headings survive, while images and all other elements are dropped.
		whitelist.addTags("p", "h1");
		htmlString = Jsoup.clean(contentInfo, whitelist);
		htmlString = "<html><body style=\"text-align:justify\">" + htmlString + "</body></html>";
		return htmlString;
	}

	/**
	 * This function prevents orientation change
	 */
	private void preventOrientationChange() {
		// Saves the activity's requested orientation before it is replaced, so it can be handed
		// back after loading.
		prevOrientation = getActivity().getRequestedOrientation();

		if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
			getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
			getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		else
			getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);

	}

	/**
	 * This function gets attraction information from database.
	 * 
	 * @param attractionID
	 */
	private void getAttractionInfo(int attractionID) {

		// Uses the first row of the result; an empty list makes get(0) throw, so the id must exist
		// in the database.
		htmlString = dbSourceObject.getAttractionInfo(attractionID).get(0).getAttractionContent();
	}
}

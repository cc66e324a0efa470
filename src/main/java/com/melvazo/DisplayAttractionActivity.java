/*
 * Shows one attraction, named and numbered by the launching intent, as two action bar tabs, Info
 * and Location, backed by a ViewPager. The pager and the tabs stay in step in both directions: a
 * swipe selects the matching tab, and a tab selection moves the pager. The overflow menu is
 * rebuilt on every prepare from a database favourite check. Choosing add or remove writes to the
 * database and invalidates the menu so that it is rebuilt. Hosted fragments read the attraction id
 * through getAttractionID.
 */
package com.melvazo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.view.SubMenu;
import com.dalbevan.database.AttractionsDataSource;

public class DisplayAttractionActivity extends SherlockFragmentActivity {

	private ActionBar mActionBar;
	private ViewPager mPager;
	private ActionBar.Tab tab;
	/**
	 * Set from the extras in onCreate and then used by the favourite calls and by fragments
	 * through getAttractionID; a missing key reads as 0.
	 */
	private int attractionID;
	private String attractionName;
	private SubMenu subMenu;
	/**
	 * favStatus serves two roles: it holds the favourite check result in onPrepareOptionsMenu and
	 * the success flag of add or remove in onOptionsItemSelected.
	 */
	private boolean favStatus;
	private AttractionsDataSource attractionsDataSource;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.display_attraction_activity);

		Bundle extras = getIntent().getExtras();
		attractionID = extras.getInt("attractionID");
		attractionName = extras.getString("attractionName");

		// bar and mActionBar refer to the same support action bar.
		ActionBar bar = getSupportActionBar();
		bar.setTitle(attractionName);
		bar.show();

		// get the Action Bar
		mActionBar = getSupportActionBar();

		/* We are going to use tab navigation by mode */
		mActionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);

		// get the Viewpager
		mPager = (ViewPager) findViewById(R.id.pager);

		// get the fragment manager
		FragmentManager fm = getSupportFragmentManager();

		// the onPageChangeListener object
		ViewPager.SimpleOnPageChangeListener viewPagerListener = new ViewPager.SimpleOnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				super.onPageSelected(position);
				// A swipe selects the tab at the same index; the tab listener then calls
				// setCurrentItem with the page that is already shown.
				mActionBar.setSelectedNavigationItem(position);
			}
		};

		// set the ViewPager.SimpleOnPageChangeListener
		mPager.setOnPageChangeListener(viewPagerListener);

		// assign the adapter
		ViewPagerAdapter viewpageradapter = new ViewPagerAdapter(fm);
		mPager.setAdapter(viewpageradapter);

		// Keeps up to two pages on each side of the current one alive, so their views are not
		// rebuilt when the user switches back.
		mPager.setOffscreenPageLimit(2);

		ActionBar.TabListener tabListener = new ActionBar.TabListener() {

			@Override
			public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {

			}

			@Override
			public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
				// Tab position is used directly as the pager index, so tabs must be added in the
				// same order as the adapter's pages.
				mPager.setCurrentItem(tab.getPosition());
			}

			@Override
			public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
			}
		};

		/* Info Tab */
		tab = mActionBar.newTab().setText("Info").setTabListener(tabListener);
		// Added first, Info takes position 0 and Location, added next, takes position 1.
		mActionBar.addTab(tab);

		/* Location Tab */
		tab = mActionBar.newTab().setText("Location").setTabListener(tabListener);
		mActionBar.addTab(tab);

	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {

		// Runs each time the menu is prepared, including after supportInvalidateOptionsMenu, so
		// the menu is cleared and the favourite entry follows the current database state.
		menu.clear();
		// A fresh data source is opened and closed on every prepare; the check decides whether
		// item 4 or item 5 heads the submenu.
		attractionsDataSource = new AttractionsDataSource(this.getApplicationContext());
		attractionsDataSource.openDB();
		favStatus = attractionsDataSource.checkAttractionFavourite(attractionID);
		attractionsDataSource.closeDB();

		subMenu = menu.addSubMenu(null);

		// When the check returns true, item 4, "Add to favourites", is offered; otherwise item 5,
		// "Remove from favourites". Both branches then add the same shortcuts with ids 1 to 3.
		if (favStatus == true) {
			subMenu.add(Menu.NONE, 4, Menu.NONE, "Add to favourites");
			subMenu.add(Menu.NONE, 1, Menu.NONE, "Favourites");
			subMenu.add(Menu.NONE, 2, Menu.NONE, "Settings");
			subMenu.add(Menu.NONE, 3, Menu.NONE, "About");
		}

		else {
			subMenu.add(Menu.NONE, 5, Menu.NONE, "Remove from favourites");
			subMenu.add(Menu.NONE, 1, Menu.NONE, "Favourites");
			subMenu.add(Menu.NONE, 2, Menu.NONE, "Settings");
			subMenu.add(Menu.NONE, 3, Menu.NONE, "About");
		}

		MenuItem subMenu1Item = subMenu.getItem();
		subMenu1Item.setIcon(R.drawable.ic_title_share_default);
		subMenu1Item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_WITH_TEXT);

		return super.onPrepareOptionsMenu(menu);

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		boolean menuSelected = true;

		switch (item.getItemId()) {
		case android.R.id.home: {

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
		case 4:
			// Add and remove each report success as a boolean. Only on success is the menu
			// invalidated, so onPrepareOptionsMenu runs the check again and swaps the item; on
			// failure the menu is left unchanged and a toast asks the user to retry.
			attractionsDataSource = new AttractionsDataSource(getApplicationContext());
			attractionsDataSource.openDB();
			favStatus = attractionsDataSource.addAttractionToFavourites(attractionID, attractionName);
			attractionsDataSource.closeDB();

			if (favStatus == true) {
				Toast.makeText(this, attractionName + " has been added to your favourite list.", Toast.LENGTH_SHORT).show();
				supportInvalidateOptionsMenu();
			}

			else
				Toast.makeText(this, "An error occured, please try again.", Toast.LENGTH_SHORT).show();

			break;
		case 5:
			attractionsDataSource = new AttractionsDataSource(getApplicationContext());
			attractionsDataSource.openDB();
			favStatus = attractionsDataSource.removeAttractionToFavourites(attractionID);
			attractionsDataSource.closeDB();

			if (favStatus == true) {
				Toast.makeText(this, attractionName + " has been removed from your favourite list.", Toast.LENGTH_SHORT).show();
				supportInvalidateOptionsMenu();
			}

			else
				Toast.makeText(this, "An error occured, please try again.", Toast.LENGTH_SHORT).show();

			break;
		default:
			menuSelected = super.onOptionsItemSelected(item);
			break;
		}
		return menuSelected;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Forces a menu rebuild, so the favourite item matches the database as it stands when the
		// screen comes back.
		supportInvalidateOptionsMenu();
	}

	@Override
	public void onRestart() {
		super.onRestart();
		supportInvalidateOptionsMenu();
	}

	/**
	 * Fragments cast their host to this class and call this method; the value is whatever onCreate
	 * read from the extras.
	 */
	public int getAttractionID() {
		return attractionID;
	}

}

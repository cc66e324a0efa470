/*
 * Static helpers that the Robolectric tests share to drive screens and read their state. start
 * builds an activity through its full setup. opened takes the next intent a screen sent and checks
 * its target, and next chains the two so a test follows the app's own navigation. The other
 * helpers tap list rows, read rows, menus and WebView HTML, and change the connectivity,
 * preferences and database that screens read when they start.
 */
package com.melvazo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Adapter;
import android.widget.ListView;

import com.android.internal.view.menu.MenuBuilder;
import com.dalbevan.database.AttractionsDataSource;
import com.dalbevan.database.DataBaseHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Moves through the app as a user would: starts what a screen started, taps rows, reads menus
 * and pages.
 */
final class Screens {

	private Screens() {
	}

	/** The intent from started last, after checking that it opens screen. */
	static Intent opened(Activity from, Class<?> screen) {
		// getNextStartedActivity removes the intent it returns, so two calls check two different
		// starts. It returns null when nothing was started, and getComponent then throws a
		// NullPointerException.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return intent;
	}

	/** Checks that from opened the attraction page for the given attraction. */
	static void openedAttraction(Activity from, int id, String name) {
		Intent intent = opened(from, DisplayAttractionActivity.class);
		assertEquals(id, intent.getIntExtra("attractionID", 0));
		assertEquals(name, intent.getStringExtra("attractionName"));
	}

	/** Starts the screen that from started last, with the intent it sent. */
	static <T extends Activity> T next(Activity from, Class<T> screen) {
		return start(screen, opened(from, screen));
	}

	static <T extends Activity> T start(Class<T> screen, Intent intent) {
		// setup runs create, start, postCreate, resume and visible, so the screen is fully built
		// when it is returned.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	static Intent attraction(int id, String name) {
		return new Intent().putExtra("attractionID", id).putExtra("attractionName", name);
	}

	/**
	 * performItemClick with a null view still reaches the list's item click listener, with the
	 * given position and id 0.
	 */
	static void tap(Activity screen, int listId, int position) {
		((ListView) screen.findViewById(listId)).performItemClick(null, position, 0);
	}

	static List<String> rows(Activity screen, int listId) {
		Adapter adapter = ((ListView) screen.findViewById(listId)).getAdapter();
		List<String> rows = new ArrayList<String>();
		// The loop stops at once when no adapter is set, so a screen that never bound its list
		// yields an empty list.
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			// String.valueOf uses each item's toString, which is the same text an ArrayAdapter row
			// shows.
			rows.add(String.valueOf(adapter.getItem(i)));
		}
		return rows;
	}

	/**
	 * The options menu as the window builds it when a screen opens: created once, then prepared
	 * twice without being cleared in between.
	 */
	static Menu menu(Activity screen) {
		// The menu is built directly on a MenuBuilder, so tests can read its items without opening
		// the panel.
		Menu menu = new MenuBuilder(screen);
		screen.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
		screen.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu);
		// The second prepare catches code that adds items on every prepare; the tests expect the
		// item count to stay the same.
		screen.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu);
		return menu;
	}

	static String html(View page) {
		// Reads the data of the last loadData call, not a loaded URL.
		return shadowOf((WebView) page.findViewById(R.id.contentArea)).getLastLoadData().data;
	}

	/** The root view of the attraction page's Info (0) or Location (1) tab. */
	static View tab(FragmentActivity screen, int position) {
		// ViewPager page fragments are tagged android:switcher:<pager id>:<position>. The fragment
		// must already be added, or findFragmentByTag returns null.
		return screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + position).getView();
	}

	static void offline() {
		Context context = RuntimeEnvironment.getApplication();
		// A null active network makes isNetworkAvailable return false for screens started after
		// this call.
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
	}

	static void setting(String key, boolean on) {
		// commit writes synchronously, so the value is stored before the next screen reads it.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean(key, on).commit();
	}

	/** The shipped database's own handle, for changing its rows before a screen reads them. */
	static SQLiteDatabase sqlite() throws IOException {
		// createDataBase runs first, so getWritableDatabase opens the copied file instead of
		// creating an empty one.
		DataBaseHelper helper = new DataBaseHelper(RuntimeEnvironment.getApplication());
		helper.createDataBase();
		return helper.getWritableDatabase();
	}

	static AttractionsDataSource database() {
		AttractionsDataSource database = new AttractionsDataSource(RuntimeEnvironment.getApplication());
		// Returned open and never closed; each call makes a fresh, open source.
		database.openDB();
		return database;
	}
}

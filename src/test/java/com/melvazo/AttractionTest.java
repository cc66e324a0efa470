/*
 * Robolectric tests for the attraction page, always opened for attraction 1, Old Stone Stupa,
 * through the Screens helpers. They check what the Info and Location tabs put in their WebViews
 * and how pref_static_maps, pref_disable_images and a missing network change it. They also check
 * that the options menu swaps between add and remove as the favourite is stored and removed.
 * Settings and connectivity are changed before a fresh page is started, so the page is built with
 * them.
 */
package com.melvazo;

import static com.melvazo.Screens.attraction;
import static com.melvazo.Screens.database;
import static com.melvazo.Screens.html;
import static com.melvazo.Screens.menu;
import static com.melvazo.Screens.offline;
import static com.melvazo.Screens.setting;
import static com.melvazo.Screens.start;
import static com.melvazo.Screens.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.webkit.WebView;

import com.actionbarsherlock.app.ActionBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AttractionTest {

	/**
	 * Every test here works on the same attraction, id 1.
	 */
	private static DisplayAttractionActivity stupa() {
		return start(DisplayAttractionActivity.class, attraction(1, "Old Stone Stupa"));
	}

	@Test
	public void showsInfoAndLocationTabs() {
		DisplayAttractionActivity stupa = stupa();
		ActionBar bar = stupa.getSupportActionBar();
		assertEquals("Old Stone Stupa", bar.getTitle());
		assertEquals("Info", bar.getTabAt(0).getText());
		assertEquals("Location", bar.getTabAt(1).getText());

		// Tab 0 is Info; its WebView data holds the stored description and the image tag.
		String info = html(tab(stupa, 0));
		assertTrue(info.contains("<h1>Old Stone Stupa</h1><p>A white dome"));
		assertTrue(info.contains("<img src=\"http://example.com/images/stupa.jpg\"/>"));

		// The map size is expected in density-independent pixels. For example, a 480-pixel-wide
		// screen at density 1.5 gives 320.
		DisplayMetrics screen = new DisplayMetrics();
		stupa.getWindowManager().getDefaultDisplay().getMetrics(screen);
		String map = html(tab(stupa, 1));
		assertTrue(map.contains("center: new google.maps.LatLng(8.35,80.39)"));
		assertTrue(map.contains("style='width:" + Math.round(screen.widthPixels / screen.density) + "px;height:"
				+ Math.round(screen.heightPixels / screen.density) + "px;'"));

		// Choosing a tab in the action bar must move the ViewPager to the same page.
		bar.setSelectedNavigationItem(1);
		assertEquals(1, ((ViewPager) stupa.findViewById(R.id.pager)).getCurrentItem());
	}

	@Test
	public void locationShowsTheStaticMapWhenChosenAndTheNoteOffline() {
		setting("pref_static_maps", true);
		DisplayAttractionActivity stupa = stupa();
		DisplayMetrics screen = new DisplayMetrics();
		stupa.getWindowManager().getDefaultDisplay().getMetrics(screen);
		// With static maps on, the Location tab loads an image URL instead of HTML data, so the
		// shadow's last loaded URL is read.
		String url = shadowOf((WebView) tab(stupa, 1).findViewById(R.id.contentArea)).getLastLoadedUrl();
		assertTrue(url.startsWith("http://maps.google.com/maps/api/staticmap?center=8.35, 80.39&"));
		assertTrue(url.contains("|8.35,80.39&zoom=10&size=" + Math.round(screen.widthPixels / screen.density) + "x"
				+ Math.round(screen.heightPixels / screen.density) + "&"));

		// A fresh page is started after going offline, so the note is built without a network.
		offline();
		String note = html(tab(stupa(), 1));
		assertTrue(note.contains("Location cannot be loaded. Please enable internet."));
	}

	@Test
	public void infoDropsImagesWhenSwitchedOffOrOffline() {
		setting("pref_disable_images", true);
		String info = html(tab(stupa(), 0));
		assertTrue(info.contains("<h1>Old Stone Stupa</h1>"));
		assertFalse(info.contains("<img"));
		// Turning images off in the settings must not show a toast; only a missing network does,
		// as checked below.
		assertNull(ShadowToast.getTextOfLatestToast());

		// Images are allowed again, so the missing network alone is what drops them.
		setting("pref_disable_images", false);
		offline();
		info = html(tab(stupa(), 0));
		assertTrue(info.contains("<p>A white dome"));
		assertFalse(info.contains("<img"));
		assertEquals("Images cannot be displayed. Please enable internet", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void menuOffersAddOrRemoveByFavouriteState() {
		DisplayAttractionActivity stupa = stupa();
		Menu menu = menu(stupa);
		// menu() prepares twice, so a single item here means preparing does not add items a second
		// time.
		assertEquals(1, menu.size());
		assertEquals("Add to favourites", menu.findItem(4).getTitle().toString());
		assertNull(menu.findItem(5));

		shadowOf(stupa).clickMenuItem(4);
		assertEquals("Old Stone Stupa has been added to your favourite list.", ShadowToast.getTextOfLatestToast());
		// The test expects checkAttractionFavourite(1) to be false while the favourite is stored
		// and true after it is removed.
		assertFalse(database().checkAttractionFavourite(1));
		menu = menu(stupa);
		assertEquals(1, menu.size());
		assertEquals("Remove from favourites", menu.findItem(5).getTitle().toString());
		assertNull(menu.findItem(4));

		shadowOf(stupa).clickMenuItem(5);
		assertEquals("Old Stone Stupa has been removed from your favourite list.", ShadowToast.getTextOfLatestToast());
		assertTrue(database().checkAttractionFavourite(1));

		// Removing a favourite that is no longer stored must show the error toast.
		shadowOf(stupa).clickMenuItem(5);
		assertEquals("An error occured, please try again.", ShadowToast.getTextOfLatestToast());
	}
}

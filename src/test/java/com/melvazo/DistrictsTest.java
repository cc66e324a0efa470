/*
 * Tests the district screens: the home row that opens the district list, each district's
 * attraction list, its About page, and the toasts for empty data. Each screen is started from the
 * intent the previous one sent, so the districtID and districtName extras are checked at every
 * step. The shipped data has three districts, Riverton (1), Coastford (2) and Highmoor (3), and
 * Highmoor has no attractions.
 */
package com.melvazo;

import static com.melvazo.Screens.html;
import static com.melvazo.Screens.menu;
import static com.melvazo.Screens.next;
import static com.melvazo.Screens.offline;
import static com.melvazo.Screens.opened;
import static com.melvazo.Screens.openedAttraction;
import static com.melvazo.Screens.rows;
import static com.melvazo.Screens.setting;
import static com.melvazo.Screens.sqlite;
import static com.melvazo.Screens.start;
import static com.melvazo.Screens.tap;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class DistrictsTest {

	/**
	 * Starts the attraction list with the two extras the district list sends.
	 */
	private static DisplayAttractionList district(int id, String name) {
		return start(DisplayAttractionList.class, new Intent().putExtra("districtID", id).putExtra("districtName", name));
	}

	@Test
	public void listsTheDistrictsAndOpensOnesAttractions() {
		MainActivity home = start(MainActivity.class, null);
		// Home row 1 is the districts row.
		tap(home, R.id.listview, 1);
		DisplayDistrictsActivity districts = next(home, DisplayDistrictsActivity.class);
		assertEquals(asList("Riverton", "Coastford", "Highmoor"), rows(districts, android.R.id.list));

		// Row 1 is Coastford, so id 2 and its name must travel in the intent.
		tap(districts, android.R.id.list, 1);
		Intent intent = opened(districts, DisplayAttractionList.class);
		assertEquals(2, intent.getIntExtra("districtID", 0));
		assertEquals("Coastford", intent.getStringExtra("districtName"));
	}

	@Test
	public void noDistrictsShowsTheToast() throws Exception {
		// Deletes every District row through the raw handle, so the screen reads an empty table.
		sqlite().delete("District", null, null);
		DisplayDistrictsActivity districts = start(DisplayDistrictsActivity.class, null);
		assertEquals("No data found", ShadowToast.getTextOfLatestToast());
		// rows also returns an empty list when no adapter is set, so this holds whether the screen
		// binds an empty adapter or none.
		assertEquals(Collections.emptyList(), rows(districts, android.R.id.list));
	}

	@Test
	public void listsADistrictsAttractionsAndOffersItsPage() {
		DisplayAttractionList riverton = district(1, "Riverton");
		assertEquals("Riverton", riverton.getSupportActionBar().getTitle());
		assertEquals(asList("Old Stone Stupa", "Riverton Forest Reserve"), rows(riverton, android.R.id.list));

		tap(riverton, android.R.id.list, 1);
		// Row 1 of Riverton is attraction 2.
		openedAttraction(riverton, 2, "Riverton Forest Reserve");

		// Menu item 2 carries the district name in its title and opens AboutDistrictActivity with
		// the same two extras.
		assertEquals("About Riverton", menu(riverton).findItem(2).getTitle().toString());
		shadowOf(riverton).clickMenuItem(2);
		Intent intent = opened(riverton, AboutDistrictActivity.class);
		assertEquals(1, intent.getIntExtra("districtID", 0));
		assertEquals("Riverton", intent.getStringExtra("districtName"));
	}

	@Test
	public void aDistrictWithoutAttractionsShowsTheToast() {
		// Confirms the precondition that district 3 really has no attractions in the shipped data.
		assertTrue(Screens.database().getAttractionsList(3).isEmpty());
		DisplayAttractionList highmoor = district(3, "Highmoor");
		assertEquals("No attractions found for Highmoor district", ShadowToast.getTextOfLatestToast());
		assertEquals(Collections.emptyList(), rows(highmoor, android.R.id.list));
	}

	@Test
	public void aboutADistrictShowsItsStoredPage() {
		DisplayAttractionList coastford = district(2, "Coastford");
		shadowOf(coastford).clickMenuItem(2);
		AboutDistrictActivity about = next(coastford, AboutDistrictActivity.class);
		assertEquals("About Coastford", about.getSupportActionBar().getTitle());
		// The About page's WebView is found from the window's root view.
		String page = html(about.getWindow().getDecorView());
		assertTrue(page.contains("<h1>Coastford</h1><p>A southern coastal district"));
		assertTrue(page.contains("<img src=\"http://example.com/images/coastford.jpg\"/>"));
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void districtPageDropsImagesWhenSwitchedOffOrOffline() {
		Intent coastford = new Intent().putExtra("districtID", 2).putExtra("districtName", "Coastford");
		// With images switched off, the img tag is dropped and no toast is shown. With images on
		// but no network, the tag is also dropped and the toast explains why.
		setting("pref_disable_images", true);
		String page = html(start(AboutDistrictActivity.class, coastford).getWindow().getDecorView());
		assertTrue(page.contains("<h1>Coastford</h1>"));
		assertFalse(page.contains("<img"));
		assertNull(ShadowToast.getTextOfLatestToast());

		setting("pref_disable_images", false);
		offline();
		// A new About page is started each time, so it reads the current settings and network.
		page = html(start(AboutDistrictActivity.class, coastford).getWindow().getDecorView());
		assertTrue(page.contains("<p>A southern coastal district"));
		assertFalse(page.contains("<img"));
		assertEquals("Images cannot be displayed. Please enable internet", ShadowToast.getTextOfLatestToast());
	}
}

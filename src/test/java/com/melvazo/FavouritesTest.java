/*
 * Tests the favourites screens. ShowFavouritesList is reached from an attraction's menu and from
 * the home menu through the category list, and a stored favourite opens from it. A long press
 * starts a selection mode that deletes the picked rows from both the list and the database.
 * Favourites are stored through the data source before the screen starts, so the list finds them
 * when it is created.
 */
package com.melvazo;

import static com.melvazo.Screens.attraction;
import static com.melvazo.Screens.database;
import static com.melvazo.Screens.next;
import static com.melvazo.Screens.openedAttraction;
import static com.melvazo.Screens.rows;
import static com.melvazo.Screens.start;
import static com.melvazo.Screens.tap;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.widget.ListView;

import com.actionbarsherlock.view.ActionMode;
import com.dalbevan.database.AttractionsDataSource;
import com.dalbevan.model.FavouriteListEntities;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

	@Test
	public void listsTheStoredFavouritesAndOpensOne() {
		// Stored before the page opens; menu item 1 on the attraction page leads to the favourites
		// list.
		database().addAttractionToFavourites(3, "Coastford Fort");
		DisplayAttractionActivity fort = start(DisplayAttractionActivity.class, attraction(3, "Coastford Fort"));
		shadowOf(fort).clickMenuItem(1);
		ShowFavouritesList favourites = next(fort, ShowFavouritesList.class);
		assertEquals(asList("Coastford Fort"), rows(favourites, R.id.FavList));

		tap(favourites, R.id.FavList, 0);
		openedAttraction(favourites, 3, "Coastford Fort");
	}

	@Test
	public void homeFavouritesThenAttractionsListsTheStoredFavourites() {
		database().addAttractionToFavourites(4, "Turtle Bay Sanctuary");
		MainActivity home = start(MainActivity.class, null);
		shadowOf(home).clickMenuItem(1);
		FavouritesMainActivity categories = next(home, FavouritesMainActivity.class);
		// The category list has Attractions at row 0 and Accommodation at row 1.
		assertEquals(asList("Attractions", "Accommodation"), rows(categories, android.R.id.list));

		tap(categories, android.R.id.list, 0);
		ShowFavouritesList favourites = next(categories, ShowFavouritesList.class);
		assertEquals(asList("Turtle Bay Sanctuary"), rows(favourites, R.id.FavList));
	}

	@Test
	public void accommodationPassesFavouriteTypeOneAndListsNoAttractions() {
		database().addAttractionToFavourites(4, "Turtle Bay Sanctuary");
		FavouritesMainActivity categories = start(FavouritesMainActivity.class, null);
		tap(categories, android.R.id.list, 1);
		// Accommodation sends favouriteType 1; the default of -1 makes a missing extra fail the
		// check.
		assertEquals(1, shadowOf(categories).peekNextStartedActivity().getIntExtra("favouriteType", -1));
		ShowFavouritesList favourites = next(categories, ShowFavouritesList.class);
		// With type 1, none of the stored attraction favourites are listed.
		assertEquals(Collections.emptyList(), rows(favourites, R.id.FavList));
	}

	/**
	 * Reads the private mActionMode field by reflection, since the selection mode is not otherwise
	 * reachable. It is null when no mode is active.
	 */
	private static ActionMode actionMode(ShowFavouritesList favourites) throws Exception {
		Field mode = ShowFavouritesList.class.getDeclaredField("mActionMode");
		mode.setAccessible(true);
		return (ActionMode) mode.get(favourites);
	}

	@Test
	public void longPressSelectsAndDeleteRemovesTheSelected() throws Exception {
		AttractionsDataSource database = database();
		database.addAttractionToFavourites(1, "Old Stone Stupa");
		database.addAttractionToFavourites(3, "Coastford Fort");
		database.addAttractionToFavourites(4, "Turtle Bay Sanctuary");
		ShowFavouritesList favourites = start(ShowFavouritesList.class, null);
		ListView list = (ListView) favourites.findViewById(R.id.FavList);

		// Calls the long-click listener directly for row 0, which starts the selection mode with
		// that row picked.
		list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
		assertEquals("1 selected", actionMode(favourites).getTitle());
		// The picked row's background must be the adapter's selected colour.
		assertEquals(favourites.getResources().getColor(R.color.selected_favourite),
				((ColorDrawable) list.getAdapter().getView(0, null, list).getBackground()).getColor());
		// While the mode is active, taps toggle rows instead of opening pages. Rows 0 and 2 are
		// picked, then row 0 is unpicked, which leaves only row 2, and no activity starts.
		tap(favourites, R.id.FavList, 2);
		assertEquals("2 selected", actionMode(favourites).getTitle());
		tap(favourites, R.id.FavList, 0);
		assertEquals("1 selected", actionMode(favourites).getTitle());
		assertNull(shadowOf(favourites).getNextStartedActivity());

		// Delete removes row 2, Turtle Bay Sanctuary, from both the list and the database, and it
		// ends the mode, so mActionMode becomes null.
		actionMode(favourites).getMenu().performIdentifierAction(R.id.menu_delete, 0);
		assertEquals(asList("Old Stone Stupa", "Coastford Fort"), rows(favourites, R.id.FavList));
		List<FavouriteListEntities> stored = database.getAllFavouriteAttractions();
		assertEquals(asList("Old Stone Stupa", "Coastford Fort"), asList(stored.get(0).getfavouriteName(), stored.get(1).getfavouriteName()));
		assertEquals(2, stored.size());
		assertNull(actionMode(favourites));
	}
}

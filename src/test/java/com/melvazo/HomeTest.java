/*
 * Checks the home list: five rows whose titles and descriptions come from two string arrays in the
 * same order, and the screen that each row opens.
 */
package com.melvazo;

import static com.melvazo.Screens.opened;
import static com.melvazo.Screens.start;
import static com.melvazo.Screens.tap;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	@Test
	public void showsTheFiveRowsAndOpensEachOnesList() {
		MainActivity home = start(MainActivity.class, null);
		String[] titles = home.getResources().getStringArray(R.array.main_menu_titles);
		String[] descriptions = home.getResources().getStringArray(R.array.main_menu_descriptions);
		// Indexed by row; rows 2 and 3 are both expected to open DisplayWildLifeActivity.
		Class<?>[] opens = { DisplayHeritageActivity.class, DisplayDistrictsActivity.class,
				DisplayWildLifeActivity.class, DisplayWildLifeActivity.class, SearchNearbyPlaces.class };

		ListView list = (ListView) home.findViewById(R.id.listview);
		assertEquals(5, list.getCount());
		for (int i = 0; i < 5; i++) {
			View row = list.getAdapter().getView(i, null, list);
			assertEquals(titles[i], ((TextView) row.findViewById(R.id.titleTextView)).getText().toString());
			assertEquals(descriptions[i], ((TextView) row.findViewById(R.id.descriptionTextView)).getText().toString());
			// opened takes the next started intent, so each tap is checked before the next tap
			// happens.
			tap(home, R.id.listview, i);
			opened(home, opens[i]);
		}
	}
}

/*
 * Tests the two category screens reached from home rows 0 and 2. Each must set its title, list
 * only its own attractions, and on a tap pass that attraction's id and name to the attraction
 * page.
 */
package com.melvazo;

import static com.melvazo.Screens.next;
import static com.melvazo.Screens.openedAttraction;
import static com.melvazo.Screens.rows;
import static com.melvazo.Screens.start;
import static com.melvazo.Screens.tap;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HeritageWildLifeTest {

	@Test
	public void heritageListsItsAttractionsAndOpensOne() {
		MainActivity home = start(MainActivity.class, null);
		tap(home, R.id.listview, 0);
		DisplayHeritageActivity heritage = next(home, DisplayHeritageActivity.class);
		assertEquals("Heritage", heritage.getSupportActionBar().getTitle());
		// Heritage holds attractions 1 and 3, so its row 1 opens id 3.
		assertEquals(asList("Old Stone Stupa", "Coastford Fort"), rows(heritage, android.R.id.list));

		tap(heritage, android.R.id.list, 1);
		openedAttraction(heritage, 3, "Coastford Fort");
	}

	@Test
	public void wildLifeListsItsAttractionsAndOpensOne() {
		MainActivity home = start(MainActivity.class, null);
		tap(home, R.id.listview, 2);
		DisplayWildLifeActivity wildLife = next(home, DisplayWildLifeActivity.class);
		assertEquals("Wild Life", wildLife.getSupportActionBar().getTitle());
		// Wild life lists Riverton Forest Reserve first, so its row 0 opens id 2.
		assertEquals(asList("Riverton Forest Reserve", "Turtle Bay Sanctuary"), rows(wildLife, android.R.id.list));

		tap(wildLife, android.R.id.list, 0);
		openedAttraction(wildLife, 2, "Riverton Forest Reserve");
	}
}

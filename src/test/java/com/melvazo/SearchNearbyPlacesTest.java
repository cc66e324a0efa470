/*
 * Tests the nearby list using positions planted in the shadow LocationManager. It covers the
 * distance order for a GPS fix, the extras sent on a tap, the toast when neither provider has a
 * fix, and the fallback to the network provider.
 */
package com.melvazo;

import static com.melvazo.Screens.next;
import static com.melvazo.Screens.openedAttraction;
import static com.melvazo.Screens.rows;
import static com.melvazo.Screens.start;
import static com.melvazo.Screens.tap;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SearchNearbyPlacesTest {

	/**
	 * Sets only the named provider, so the other provider keeps returning null.
	 */
	private static void lastKnown(String provider, double latitude, double longitude) {
		Location location = new Location(provider);
		location.setLatitude(latitude);
		location.setLongitude(longitude);
		LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		shadowOf(manager).setLastKnownLocation(provider, location);
	}

	@Test
	public void listsAttractionsNearestFirstAndOpensOne() {
		lastKnown(LocationManager.GPS_PROVIDER, 6.03, 80.22);
		MainActivity home = start(MainActivity.class, null);
		tap(home, R.id.listview, 4);
		SearchNearbyPlaces nearby = next(home, SearchNearbyPlaces.class);
		// From 6.03, 80.22 the expected order runs from Coastford Fort to Old Stone Stupa, so row
		// 1 is Turtle Bay Sanctuary, id 4.
		assertEquals(asList("Coastford Fort", "Turtle Bay Sanctuary", "Riverton Forest Reserve", "Old Stone Stupa"),
				rows(nearby, android.R.id.list));

		tap(nearby, android.R.id.list, 1);
		openedAttraction(nearby, 4, "Turtle Bay Sanctuary");
	}

	@Test
	public void toastsWithoutALocationAndFallsBackToTheNetworksOne() {
		// Started directly, with no fix planted for either provider.
		SearchNearbyPlaces unknown = start(SearchNearbyPlaces.class, null);
		assertEquals("Your location is not known. Please turn on location services.", ShadowToast.getTextOfLatestToast());
		assertEquals(Collections.emptyList(), rows(unknown, android.R.id.list));

		// A network fix only, placed at 8.35, 80.39, the stupa's own coordinates shown on its
		// Location tab, so Old Stone Stupa comes first.
		lastKnown(LocationManager.NETWORK_PROVIDER, 8.35, 80.39);
		assertEquals(asList("Old Stone Stupa", "Riverton Forest Reserve", "Turtle Bay Sanctuary", "Coastford Fort"),
				rows(start(SearchNearbyPlaces.class, null), android.R.id.list));
	}
}

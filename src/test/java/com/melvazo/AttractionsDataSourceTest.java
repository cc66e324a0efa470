/*
 * Tests the data source directly against the shipped database. One test checks that a favourite is
 * added once and is removed only while stored. The other checks that the heritage and wild life
 * lists each come from their own table.
 */
package com.melvazo;

import static com.melvazo.Screens.database;
import static com.melvazo.Screens.sqlite;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalbevan.database.AttractionsDataSource;
import com.dalbevan.model.AttractionListEntities;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class AttractionsDataSourceTest {

	@Test
	public void aFavouriteIsStoredOnceAndRemovedOnlyWhenStored() {
		AttractionsDataSource database = database();
		// Removing before any add returns false; a duplicate add also returns false and leaves a
		// single row.
		assertFalse(database.removeAttractionToFavourites(2));
		assertTrue(database.addAttractionToFavourites(2, "Riverton Forest Reserve"));
		assertFalse(database.addAttractionToFavourites(2, "Riverton Forest Reserve"));
		assertEquals(1, database.getAllFavouriteAttractions().size());
		assertTrue(database.removeAttractionToFavourites(2));
		assertTrue(database.getAllFavouriteAttractions().isEmpty());
	}

	/**
	 * A sorted set makes the comparison ignore row order and duplicates.
	 */
	private static TreeSet<String> names(List<AttractionListEntities> attractions) {
		TreeSet<String> names = new TreeSet<String>();
		for (AttractionListEntities attraction : attractions) {
			names.add(attraction.getAttractionName());
		}
		return names;
	}

	@Test
	public void heritageAndWildLifeEachJoinTheirOwnTable() throws Exception {
		// Adds attraction 1 to Wild_life through the raw handle, so the wild life list must now
		// include Old Stone Stupa while heritage stays the same.
		sqlite().execSQL("INSERT INTO Wild_life (attraction_id) VALUES (?)", new Object[] { 1 });
		AttractionsDataSource database = database();
		assertEquals(new TreeSet<String>(Arrays.asList("Old Stone Stupa", "Coastford Fort")), names(database.getHeritageAttractions()));
		assertEquals(new TreeSet<String>(Arrays.asList("Old Stone Stupa", "Riverton Forest Reserve", "Turtle Bay Sanctuary")),
				names(database.getWildLifeAttractions()));
	}
}

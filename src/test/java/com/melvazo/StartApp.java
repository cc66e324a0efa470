/*
 * Prints each row by asking the adapter for it directly, so every row is printed whether or not
 * the ListView would show it on screen.
 */
package com.melvazo;

import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric as Android would, at its launcher MainActivity, and prints the
 * home screen's rows. Surefire's default run skips it: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() {
		// setup() drives create, start and resume, as a launch would.
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView rows = (ListView) home.findViewById(R.id.listview);
		for (int i = 0; i < rows.getAdapter().getCount(); i++) {
			// A null convertView makes the adapter build a fresh row each time.
			android.view.View row = rows.getAdapter().getView(i, null, rows);
			System.out.println(((TextView) row.findViewById(R.id.titleTextView)).getText() + " - "
					+ ((TextView) row.findViewById(R.id.descriptionTextView)).getText());
		}
	}
}

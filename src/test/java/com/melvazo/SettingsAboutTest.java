/*
 * Opens MainActivity under Robolectric and follows its options menu to the settings and about
 * screens, using the start and next helpers of Screens. The settings test checks that both
 * switches carry their titles, start off, and write to the default shared preferences when ticked.
 * The about test checks the action bar title and the text shown as content.
 */
package com.melvazo;

import static com.melvazo.Screens.next;
import static com.melvazo.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.preference.CheckBoxPreference;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsAboutTest {

	@Test
	@SuppressWarnings("deprecation")
	public void settingsHoldTheTwoSwitchesThePagesRead() {
		MainActivity home = start(MainActivity.class, null);
		// Menu item id 2 has to lead to SettingsActivity, so renumbering MainActivity's menu
		// breaks the next call below.
		shadowOf(home).clickMenuItem(2);
		SettingsActivity settings = next(home, SettingsActivity.class);

		String[][] switches = { { "pref_disable_images", "Disable images" }, { "pref_static_maps", "Static maps" } };
		for (String[] each : switches) {
			CheckBoxPreference preference = (CheckBoxPreference) settings.findPreference(each[0]);
			assertEquals(each[1], preference.getTitle().toString());
			assertFalse(preference.isChecked());
			preference.setChecked(true);
			// With false as the fallback, true can only come from the write that setChecked made
			// under the same key.
			assertTrue(PreferenceManager.getDefaultSharedPreferences(settings).getBoolean(each[0], false));
		}
	}

	@Test
	public void aboutTellsWhatTheAppIs() {
		MainActivity home = start(MainActivity.class, null);
		shadowOf(home).clickMenuItem(3);
		AboutActivity about = next(home, AboutActivity.class);
		assertEquals(about.getString(R.string.app_name), about.getSupportActionBar().getTitle());
		// Reads the first child of the content frame, so this holds only while that child is the
		// TextView itself.
		TextView text = (TextView) ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(about.getString(R.string.about_text), text.getText().toString());
	}
}

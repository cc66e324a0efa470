/*
 * Hosts the app's preference screen, built from the preferences XML resource, under a plain
 * Settings title.
 */
package com.melvazo;

import android.os.Bundle;

import com.actionbarsherlock.app.SherlockPreferenceActivity;

/**
 * The two switches the content pages read from the default shared preferences:
 * pref_disable_images and pref_static_maps.
 */
public class SettingsActivity extends SherlockPreferenceActivity {

	/**
	 * addPreferencesFromResource is deprecated, and the annotation only silences that warning.
	 */
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().setTitle("Settings");
		addPreferencesFromResource(R.xml.preferences);
	}
}

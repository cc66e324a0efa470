/*
 * Builds the about screen in code instead of from a layout: a padded TextView showing the
 * about_text string, under the app name as the action bar title.
 */
package com.melvazo;

import android.os.Bundle;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;

/**
 * Tells what the app is: its name in the action bar and a short description below.
 */
public class AboutActivity extends SherlockActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().setTitle(R.string.app_name);

		TextView aboutText = new TextView(this);
		aboutText.setPadding(24, 24, 24, 24);
		aboutText.setText(R.string.about_text);
		setContentView(aboutText);
	}
}

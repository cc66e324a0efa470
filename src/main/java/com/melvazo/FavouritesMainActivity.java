/*
 * Shows a fixed list of favourite categories and opens ShowFavouritesList for the tapped one. The
 * only thing passed is the row position, under the "favouriteType" extra. The list is built in
 * code rather than read from the database. The overflow menu has only settings (id 1) and about
 * (id 2). The home button returns to MainActivity.
 */
package com.melvazo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockListActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.view.SubMenu;

import java.util.ArrayList;
import java.util.List;

public class FavouritesMainActivity extends SherlockListActivity {

	/**
	 * Filled once in onCreate. The order of the entries decides which number each category sends.
	 */
	private List<String> favouriteCategories;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);	
		setContentView(R.layout.activity_district);
		
		
		ActionBar bar = getSupportActionBar();
		bar.setTitle("Favourites");
		bar.show();
	
		// The insertion order here sets the favouriteType values: Attractions is 0 and
		// Accommodation is 1.
		favouriteCategories = new ArrayList<String>(); //creating a new ArrayList
		favouriteCategories.add("Attractions");			//add the names of the favourite categories
		favouriteCategories.add("Accommodation");
		
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, favouriteCategories);
		ListView favouriteCategoriesList = (ListView) findViewById(android.R.id.list); 	
			favouriteCategoriesList.setAdapter(adapter);
	
		favouriteCategoriesList.setOnItemClickListener(new AdapterView.OnItemClickListener(){
		@Override
		
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(getApplicationContext(), ShowFavouritesList.class);
				// The raw row index is the category code. Reordering or inserting entries above
				// changes what ShowFavouritesList receives.
				intent.putExtra("favouriteType", position);
				startActivity(intent);
			}
		});	
	}

	public boolean onCreateOptionsMenu(Menu menu) {	
		
		// This menu uses ids 1 and 2 only, unlike the other screens where 1 is Favourites.
		SubMenu subMenu = menu.addSubMenu(null);
		subMenu.add(Menu.NONE, 1, Menu.NONE, "Settings");
		subMenu.add(Menu.NONE, 2, Menu.NONE, "About");
	 
		MenuItem subMenu1Item = subMenu.getItem();
		subMenu1Item.setIcon(R.drawable.ic_title_share_default);
		subMenu1Item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
		
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	
		switch (item.getItemId()) {
		
		// The home button starts MainActivity.
		case android.R.id.home:
			Intent home = new Intent(this, MainActivity.class);
			startActivity(home);
			return true;
			
		case 1:
			Intent settingsIntent = new Intent(this , SettingsActivity.class);
			startActivity(settingsIntent);    
			return true;
			
		case 2:
			Intent aboutIntent = new Intent(this , AboutActivity.class);
			startActivity(aboutIntent);    
			return true;
			
		default:
			return super.onOptionsItemSelected(item);
		}
	}
}

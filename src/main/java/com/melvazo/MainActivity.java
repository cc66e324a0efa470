/*
 * Entry screen: shows the top-level menu and the overflow menu. Row titles and descriptions come
 * from string array resources and are paired by index with the images field inside
 * ImageListAdapter. A tap on row 0 opens heritage, row 1 opens districts, row 4 opens nearby
 * search, and every other row opens wildlife. The data source is opened during onCreate and closed
 * at its end, then replaced with a new, unopened instance. After that, onResume opens it and
 * onPause closes it, so it follows the foreground lifecycle. Overflow id 1 opens
 * FavouritesMainActivity here, where the category screens open ShowFavouritesList.
 */
package com.melvazo;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.view.SubMenu;
import com.dalbevan.database.AttractionsDataSource;

public class MainActivity extends SherlockActivity {

	String[] listTiltles;
	String[] listDescription;
	ListView contentList;
	private AttractionsDataSource dbSourceObject; 
	
	// an array to hold the image resource identifies
		int[] images = {R.drawable.stupa,R.drawable.district_btn,R.drawable.forest,R.drawable.beach,R.drawable.where_am_i };
		
		
		@Override
		protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_activity);
		
		// showing the action bar
		ActionBar bar = getSupportActionBar();
		bar.show();
		
		dbSourceObject =new AttractionsDataSource(this);
		dbSourceObject.openDB();
		
		Resources res = getResources();
		listTiltles = res.getStringArray(R.array.main_menu_titles); //get the contents of the title string array resource
		listDescription= res.getStringArray(R.array.main_menu_descriptions);
		
		contentList = (ListView) findViewById(R.id.listview);
		
		
		//the adapter object for handling the list items with textviews
		ImageListAdapter adapter = new ImageListAdapter(this, listTiltles,listDescription, images);
		contentList.setAdapter(adapter);
		
		// performing a action when a list item is clicked
		contentList.setOnItemClickListener(new AdapterView.OnItemClickListener(){
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {		
			// The position-to-screen mapping depends on the order of the string array resources.
			// Reordering them changes which screen each row opens.
			if(position==0){ 
				Intent i = new Intent(getApplicationContext(),DisplayHeritageActivity.class);
				startActivity(i);
			}else if(position==1){ 
				Intent i = new Intent(getApplicationContext(),DisplayDistrictsActivity.class);
				startActivity(i);
			}else if(position==4){ 
				Intent i = new Intent(getApplicationContext(),SearchNearbyPlaces.class);
				startActivity(i);
			}else{
				Intent i = new Intent(getApplicationContext(),DisplayWildLifeActivity.class);
				startActivity(i);
			}
		}
		});
		// After closing, a fresh instance replaces the field. onResume, which runs after onCreate,
		// is what opens that instance.
		dbSourceObject.closeDB();
		dbSourceObject =new AttractionsDataSource(this);
	}
		
		
		
		@Override
		public boolean onCreateOptionsMenu(Menu menu) {
		//build the overflow submenu shown in the action bar
		SubMenu subMenu = menu.addSubMenu(null);
		subMenu.add(Menu.NONE, 1, Menu.NONE, "Favourites");
		subMenu.add(Menu.NONE, 2, Menu.NONE, "Settings");
		subMenu.add(Menu.NONE, 3, Menu.NONE, "About");
		
		MenuItem subMenu1Item = subMenu.getItem();
		subMenu1Item.setIcon(R.drawable.ic_title_share_default);
		subMenu1Item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
		
		return super.onCreateOptionsMenu(menu);
		}
		
		@Override
		public boolean onOptionsItemSelected(MenuItem item) {
			// There is no android.R.id.home case here, so the home button falls to the default.
			switch (item.getItemId()) {
			case 1:
				Intent favouritesIntent = new Intent(this , FavouritesMainActivity.class);
				startActivity(favouritesIntent);    
				return true;
				
			case 2:
				Intent settingsIntent = new Intent(this , SettingsActivity.class);
				startActivity(settingsIntent);    
				return true;
				
			case 3:
				Intent aboutIntent = new Intent(this , AboutActivity.class);
				startActivity(aboutIntent);    
				return true;
				
			default:
				return super.onOptionsItemSelected(item);
			}
		}
		
		
		public void onClickAbout(MenuItem menuItem) {
	        Toast.makeText(this, "Test", Toast.LENGTH_LONG).show();
	    }
		
		public void onClickFavourite(MenuItem menuItem) {
	        Toast.makeText(this, "Test", Toast.LENGTH_LONG).show();
	    }
		
		@Override
		protected void onResume() {
			super.onResume();
			// Pairs with the close in onPause, keeping the connection open only while this screen
			// is in the foreground.
			dbSourceObject.openDB();
		}

		@Override
		protected void onPause() {
			super.onPause();
			// Runs after super.onPause and closes the instance that the last onResume opened.
			dbSourceObject.closeDB();
		}
}

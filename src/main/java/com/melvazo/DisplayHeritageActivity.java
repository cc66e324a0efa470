/*
 * Lists the heritage attractions and opens DisplayAttractionActivity for the tapped one, passing
 * its ID and name. onCreate sets the layout and action bar title, opens the data source, fetches
 * the heritage list and closes it again. An empty result gives only a toast. Otherwise the list is
 * bound to the standard ListView along with a click handler. The overflow menu and home button
 * behave as in the other category lists, with ids 1 to 3 for favourites, settings and about.
 */
package com.melvazo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.view.SubMenu;
import com.dalbevan.database.AttractionsDataSource;
import com.dalbevan.model.AttractionListEntities;

import java.util.List;

public class DisplayHeritageActivity extends SherlockFragmentActivity {

	/**
	 * These fields hold the last tapped attraction only long enough to build the intent.
	 */
	private int attractionID;
	private String attractionName;
	private AttractionsDataSource dbSourceObject;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_district);
		super.onCreate(savedInstanceState);
		
		ActionBar bar = getSupportActionBar();
		bar.setTitle("Heritage");
		bar.show();
		
		//initialising the class that handle database requests
		dbSourceObject =new AttractionsDataSource(this);
		dbSourceObject.openDB();
		
		// Called between openDB and closeDB. The returned list outlives the connection and backs
		// both the adapter and the click handler.
		final List<AttractionListEntities> heritageAttractions = dbSourceObject.getHeritageAttractions();
		dbSourceObject.closeDB();
		
		// When the list is empty, no adapter or listener is set, so tapping does nothing.
		if (heritageAttractions.size()==0){
			Toast.makeText(getApplicationContext(), "No data found",Toast.LENGTH_LONG).show();
		}else{
			//creating a adapter to populate list view
			ArrayAdapter<AttractionListEntities> adapter = new ArrayAdapter<AttractionListEntities>(this, android.R.layout.simple_list_item_1,heritageAttractions);
			// Each row displays the entity's toString() through simple_list_item_1.
			ListView heritageList = (ListView) findViewById(android.R.id.list); 
					heritageList.setAdapter(adapter);
			
					//performing a action when a list item is clicked
					heritageList.setOnItemClickListener(new AdapterView.OnItemClickListener(){
						@Override
						public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
											
							//getting the attraction id and name of the clicked list item
							attractionID = (heritageAttractions.get(position)).getAttractionID();
							attractionName = (heritageAttractions.get(position)).getAttractionName();
							
							// Uses the same "attractionID" and "attractionName" keys as the
							// district and wildlife lists.
							Intent i = new Intent(getApplicationContext(), DisplayAttractionActivity.class);
							i.putExtra("attractionID", attractionID);
							i.putExtra("attractionName", attractionName);
							startActivity(i);
							
						}
					});	
		}
	}

	public boolean onCreateOptionsMenu(Menu menu) {	
		
		// Ids 1 to 3 line up with the switch cases in onOptionsItemSelected.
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
	
		switch (item.getItemId()) {
		
		// The home button starts MainActivity.
		case android.R.id.home:
			Intent home = new Intent(this, MainActivity.class);
			startActivity(home);
			return true;
		
		case 1:
			Intent favouritesIntent = new Intent(this , ShowFavouritesList.class);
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
}

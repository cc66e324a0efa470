/*
 * Lists every district from the data source. Tapping one opens DisplayAttractionList with that
 * district's ID and name. The list is loaded once in onCreate: open the data source, fetch the
 * districts, close it. An empty result shows a toast and leaves the list without an adapter or
 * click handling. The overflow menu uses ids 1 to 3 for favourites, settings and about. The home
 * button returns to MainActivity.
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
import com.actionbarsherlock.app.SherlockListActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.view.SubMenu;
import com.dalbevan.database.AttractionsDataSource;
import com.dalbevan.model.DistrictListEntities;

import java.util.List;

public class DisplayDistrictsActivity extends SherlockListActivity {

	/**
	 * These fields only hold the most recently tapped district long enough to put it on the
	 * outgoing intent.
	 */
	private int districtID;
	private String districtName;
	private AttractionsDataSource dbSourceObject;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_district);
		ActionBar bar = getSupportActionBar();
		bar.setTitle("Districts");
		bar.show();
		
		//initialising the class that handle database requests
		dbSourceObject =new AttractionsDataSource(this);
		dbSourceObject.openDB();
		
		//getting the list of districts
		final List<DistrictListEntities> districts = dbSourceObject.getDistricts();
		// Closed straight after the query, because the returned list holds everything the adapter
		// and the click listener need.
		dbSourceObject.closeDB();
		
		// When there are no districts, only the toast runs and no listener is attached.
		if (districts.size()==0){
			Toast.makeText(getApplicationContext(), "No data found",Toast.LENGTH_LONG).show();
		}else{
			//creating a adapter to populate list view
			ArrayAdapter<DistrictListEntities> adapter = new ArrayAdapter<DistrictListEntities>(this, android.R.layout.simple_list_item_1,districts);
			// The view must be the ListView with android.R.id.list in activity_district. Each row
			// shows the entity's toString().
			ListView districtList = (ListView) findViewById(android.R.id.list); 
					districtList.setAdapter(adapter);
			
					//performing a action when a list item is clicked
					districtList.setOnItemClickListener(new AdapterView.OnItemClickListener(){
						@Override
						public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
											
							//getting the district id and name of the clicked list item
							districtID = (districts.get(position)).getDistrictID();
							districtName = (districts.get(position)).getDistrictName();
							
							Intent i = new Intent(getApplicationContext(), DisplayAttractionList.class);
							
							//sending id and name of the district through the intent object
							i.putExtra("districtID", districtID);
							i.putExtra("districtName", districtName);
							
							//calling the next activity
							startActivity(i);
							
						}
					});
		}	
	}
	
	public boolean onCreateOptionsMenu(Menu menu) {	
		// Item ids 1 to 3 must match the cases in onOptionsItemSelected. The null title leaves
		// only the icon on the bar entry.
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
		
		// The action bar's home button starts MainActivity.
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

/*
 * Shows the attractions of one district, picked on the previous screen, as a tappable list.
 * onCreate reads the district ID and name from the intent extras, puts the name in the action bar
 * and calls displayAttractionList. That method queries the data source, closes it, and then either
 * shows a toast or binds the results to the list. Tapping a row sends that attraction's ID and
 * name to DisplayAttractionActivity. The overflow menu opens favourites, the district's own info
 * page, settings or about.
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
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.view.SubMenu;
import com.dalbevan.database.AttractionsDataSource;
import com.dalbevan.model.AttractionListEntities;

import java.util.List;

public class DisplayAttractionList extends SherlockActivity {

	/**
	 * Set once from the launching intent in onCreate and read again by menu item 2, which forwards
	 * it to AboutDistrictActivity.
	 */
	private int districtID;
	private String districtName;
	private int attractionID;
	private String attractionName;
	/**
	 * Opened in onCreate and closed inside displayAttractionList right after its single query.
	 */
	private AttractionsDataSource dbSourceObject;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_district);
		
		//get the data passed by the intent
		Bundle extras = this.getIntent().getExtras();
		
		//initialize the DBSource class connecting to the db
		dbSourceObject =new AttractionsDataSource(this);
		dbSourceObject.openDB();
		
		//get the id and name of the selected district passed through the extra
		districtID = extras.getInt("districtID");
		districtName = extras.getString("districtName");
		
		
		ActionBar bar = getSupportActionBar();
		bar.setTitle(districtName);
		bar.show();
	
		// Must come after openDB, because the query inside needs the open connection.
		displayAttractionList(districtID);
	}
	
	public boolean onCreateOptionsMenu(Menu menu) {	
		// Ids 1 to 4 are matched by the switch in onOptionsItemSelected, so a change here needs
		// the same change there. The null title leaves only the icon set below on the bar entry.
		SubMenu subMenu = menu.addSubMenu(null);
		subMenu.add(Menu.NONE, 1, Menu.NONE, "Favourites");
		subMenu.add(Menu.NONE, 2, Menu.NONE, "About "+ districtName);
		subMenu.add(Menu.NONE, 3, Menu.NONE, "Settings");
		subMenu.add(Menu.NONE, 4, Menu.NONE, "About");
	 
		// getItem returns the submenu's own entry in the action bar. SHOW_AS_ACTION_ALWAYS keeps
		// that entry on the bar itself.
		MenuItem subMenu1Item = subMenu.getItem();
		subMenu1Item.setIcon(R.drawable.ic_title_share_default);
		subMenu1Item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
		return super.onCreateOptionsMenu(menu);
	}
	
	/**
	 * The parameter shadows the field of the same name. onCreate passes in the field's value.
	 */
	private void displayAttractionList(int districtID){
		//get the list of attractions for the selected district
		final List<AttractionListEntities> attractions = dbSourceObject.getAttractionsList(districtID);
		// Closing here is possible because the returned list already holds every row that the
		// adapter and click handler use.
		dbSourceObject.closeDB();
		
		// With an empty result only the toast runs. No adapter or click listener is attached, so
		// the list stays blank.
		if (attractions.size()==0){
			Toast.makeText(getApplicationContext(), "No attractions found for " + districtName + " district", Toast.LENGTH_LONG).show();
		}else{
			//create a adapter object for populating list
			ArrayAdapter<AttractionListEntities> adapter = new ArrayAdapter<AttractionListEntities>(this, android.R.layout.simple_list_item_1, attractions);
			
			//create a ListView object and the assign the adapter created above
			ListView attractionList = (ListView) findViewById(android.R.id.list); 
				attractionList.setAdapter(adapter);
			
			attractionList.setOnItemClickListener(new AdapterView.OnItemClickListener(){
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
									
					//get the ID and name of the selected attractions
					attractionID = (attractions.get(position)).getAttractionID();
					attractionName = (attractions.get(position)).getAttractionName();
					
					//passing the extra data to the next activity through the intent object
					Intent intent = new Intent(getApplicationContext(), DisplayAttractionActivity.class);
					// These are the same extra keys the heritage and wildlife lists send to
					// DisplayAttractionActivity.
					intent.putExtra("attractionID", attractionID);
					intent.putExtra("attractionName", attractionName);
					startActivity(intent);
					
				}
			});
		}
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	
		switch (item.getItemId()) {
		
		// The action bar's home button starts MainActivity as a new activity.
		case android.R.id.home:
			Intent home = new Intent(this, MainActivity.class);
			startActivity(home);
			return true;
		
		case 1:
			Intent favouritesIntent = new Intent(this , ShowFavouritesList.class);
			startActivity(favouritesIntent);    
			return true;
			
		// This is the only menu case that passes data. It forwards this screen's district ID and
		// name under the same keys it received them with.
		case 2:
			Intent districtIntent = new Intent(this , AboutDistrictActivity.class);
			districtIntent.putExtra("districtID", districtID);
			districtIntent.putExtra("districtName", districtName);
			startActivity(districtIntent);    
			return true;
			
		case 3:
			Intent settingsIntent = new Intent(this , SettingsActivity.class);
			startActivity(settingsIntent);    
			return true;
			
		case 4:
			Intent aboutIntent = new Intent(this , AboutActivity.class);
			startActivity(aboutIntent);    
			return true;
			
		default:
			return super.onOptionsItemSelected(item);
		}
	}

}

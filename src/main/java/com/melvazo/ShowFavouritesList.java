package com.melvazo;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.ListView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.ActionMode;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.view.SubMenu;
import com.dalbevan.database.AttractionsDataSource;
import com.dalbevan.model.FavouriteListEntities;

import java.util.ArrayList;
import java.util.List;

/***
 * 
 * Activity that shows the list of favourites
 * Uses FavouritesAdapter for the list and allows deleting selected items
 *
 */
public class ShowFavouritesList extends SherlockFragmentActivity implements OnItemClickListener {

	//Private data members for class
	private AttractionsDataSource dbSourceObject;
	private FavouritesAdapter favouriteListAdapter;
	private ListView favouriteListView;
	private List <FavouriteListEntities> favourites=new ArrayList<FavouriteListEntities>();
	private int favouriteType;
	private int attractionID;
	private String attractionName;
	
	private ActionMode mActionMode;
	 
	
	/**
	 * 
	 * This is the onCreate method
	 * It sets up the action bar and loads the favourites list
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	
		super.onCreate(savedInstanceState);
			
		setContentView(R.layout.attractions_fav_layout);
		
		Bundle extras = this.getIntent().getExtras();
		
		ActionBar actionBar = getSupportActionBar();
		actionBar.setTitle("Favourites");
		actionBar.show();
		
		// The "favouriteType" extra, 0 when absent: 0 selects favourite attractions and any other
		// value selects accommodation; the same value also picks the delete call in the action mode.
		favouriteType=(extras==null) ? 0 : extras.getInt("favouriteType", 0);
		
		//activity call for favourites screen
		favouriteListView=(ListView) findViewById(R.id.FavList);
		
		//creating a datasource object to connect to the assets DB
		dbSourceObject=new AttractionsDataSource(this);
		// Must run before any query, because the data source only sets its database handle in
		// openDB.
		dbSourceObject.openDB();
		
		//cheking if we want to load attractions or accommodation
		if(favouriteType==0){
			
			favourites=dbSourceObject.getAllFavouriteAttractions();
		}
		else{
			favourites=dbSourceObject.getAllFavouriteAccommodation();
		}
		
		// onItemClick reads rows from favourites by position, so the adapter must show them in the
		// same order.
		favouriteListAdapter = new FavouritesAdapter(ShowFavouritesList.this, R.layout.favourite_list, favourites);
			
		//setting adapter for the List View
		favouriteListView.setAdapter(favouriteListAdapter);
		
		//adding listener for List Selection
		favouriteListView.setOnItemClickListener(this);
		
		// Capture ListView item long click
		favouriteListView.setOnItemLongClickListener(new OnItemLongClickListener() {

		    @Override
		    public boolean onItemLongClick(AdapterView<?> parent, View view,
		            int position, long id) {
		    	// Returning true consumes the long press, so the click listener does not also fire
		    	// for it.
		    	onListItemSelect(position);
		        return true;
		    }
		});
	}
		

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position,
			long id) {
		
		//if nothing is currently selected
		if (mActionMode == null) {
			 
			// Outside action mode a tap opens the attraction; while a selection is active it only
			// toggles that row.
			attractionID=favourites.get(position).getfavouriteID();
			attractionName=favourites.get(position).getfavouriteName();
			
			//Creates a new intent
			Intent i=new Intent(getApplicationContext(),DisplayAttractionActivity.class);
			
			//here we are passing the values to next activity
			i.putExtra("attractionID", attractionID);
			// These extra keys must stay in step with the ones DisplayAttractionActivity looks up.
			i.putExtra("attractionName", attractionName);
			
			
			//starting a new activity with intent
			startActivity(i);
		}
		else{
		
			//toggles the state of the selected item
			onListItemSelect(position);
			
		}
		
	}
	
	
	/**
	 * Toggles one row and keeps action mode in step with the selection. The first checked row
	 * starts the mode and unchecking the last finishes it. While the mode exists, the title shows
	 * the count, e.g. three checked rows give "3 selected".
	 */
	private void onListItemSelect(int position) {
        favouriteListAdapter.toggleSelection(position);
        boolean hasCheckedItems = favouriteListAdapter.getSelectedCount() > 0;

        //if list has checked items and Action Mode is not set
        if (hasCheckedItems && mActionMode == null)
            // there are some selected items, start the actionMode
            mActionMode = startActionMode(new ActionModeCallback());
            
            //if list does not have checked items and ActionMode is set
        else if (!hasCheckedItems && mActionMode != null)
            // there no selected items, finish the actionMode
            mActionMode.finish();

        if (mActionMode != null)
            mActionMode.setTitle(String.valueOf(favouriteListAdapter
                    .getSelectedCount()) + " selected");
    }
	
     @Override
     public boolean onCreateOptionsMenu(Menu menu) {
    	
    	// Item ids 1 and 2 added here are the values matched in onOptionsItemSelected.
    	SubMenu sub = menu.addSubMenu(null);
		sub.add(Menu.NONE, 1, Menu.NONE, "Settings");//add(groupId, itemId, order, title)
		sub.add(Menu.NONE, 2, Menu.NONE, "About");
		
		MenuItem subMenu1Item = sub.getItem();
		subMenu1Item.setIcon(R.drawable.ic_title_share_default);
		// The submenu icon goes in the action bar when there is room, with its title beside it.
		subMenu1Item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_WITH_TEXT);//specify to place this menu in the action bar
		
		return super.onCreateOptionsMenu(menu);
	}
		

    @Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    // handle item selection
    	
		Intent intent;
		
	    switch (item.getItemId()) {
	    
	    	// The app icon starts MainActivity rather than finishing this activity.
	    	case android.R.id.home:
	    		
	    		intent=new Intent(this,MainActivity.class);
				startActivity(intent);
				
				return true;
	        
		    case 1:
		  	  
			  intent = new Intent(this, SettingsActivity.class);
			  startActivity(intent);
		  		  
		  		return true;
		  	case 2:
		  	  
			  intent = new Intent(this, AboutActivity.class);
			  startActivity(intent);
		  	  
		  	return true;
	        default:
	            return super.onOptionsItemSelected(item);
	    }
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The action mode's Delete uses the data source until the screen goes away.
		dbSourceObject.closeDB();
	}
	
    
    /**
     * Drives the contextual bar shown while rows are selected; its only action deletes them.
     */
    private class ActionModeCallback implements ActionMode.Callback {

        // called when the action mode is created; startActionMode() was called
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            // inflate a menu resource providing context menu items
            MenuInflater inflater = mode.getMenuInflater();
            inflater.inflate(R.menu.context_menu, menu);
            return true;
        }

        // the following method is called each time 
        // the action mode is shown. Always called after onCreateActionMode
        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // False tells the framework the menu was not changed.
            return false;
            
        }

        // called when the user selects a contextual menu item
        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            
        	boolean result=false;
        	
           switch (item.getItemId()) {
           
                case R.id.menu_delete:
                	
                	SparseBooleanArray selected = favouriteListAdapter.getSelectedIds();
                	
                    //Go through the selected items in reverse order
                    for (int i = (selected.size() - 1); i >= 0; i--) {
                        // Only positions mapped to true are deleted.
                        if (selected.valueAt(i)) {
                        	FavouriteListEntities selecteditem = favouriteListAdapter.getItem(selected.keyAt(i));
                        	
                            //remove selected item from the DB and the ArrayAdapter
                        	if(favouriteType==0){
                        		
                        		// The table row is removed before the adapter item, so the stored
                        		// favourites and the list stay matched.
                        		dbSourceObject.removeAttractionToFavourites(selecteditem.getfavouriteID());
                        	}
                        	else{
                        		
                        		dbSourceObject.removeAccommodationToFavourites(selecteditem.getfavouriteID());
                        	}
                            favouriteListAdapter.remove(selecteditem);
                        }
                    }
                   
                    // Action picked, so close the CAB
                    mode.finish();
                    result=true;
                    break;
               default:
                    result=false;
                    break;
            }

            return result;
        }

 // called when the user exits the action mode
        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Resetting both lets taps open attractions again and lets the next long press start a
            // new mode.
            favouriteListAdapter.removeSelection();
            mActionMode = null;
        }
    }

}

/*
 * Lists all attractions ordered by straight-line distance from the device's last known position.
 * onCreate reads the location first; when there is none, it shows a toast and stops, and no
 * adapter is set. Otherwise it opens the data source, builds the sorted list while the source is
 * open, closes it, and binds the list so that a tap passes that attraction's id and name on.
 * attractionsNearestFirst keeps each distance in a map that only the sort uses.
 */
package com.melvazo;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.dalbevan.database.AttractionsDataSource;
import com.dalbevan.model.AttractionEntities;
import com.dalbevan.model.AttractionListEntities;
import com.dalbevan.model.DistrictListEntities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists every attraction, nearest first, from the device's last known location (GPS, else
 * network). A tap opens DisplayAttractionActivity with the same extras the other lists send.
 */
public class SearchNearbyPlaces extends SherlockActivity {

	/**
	 * Opened and closed within onCreate, and stays null when no location is known.
	 */
	private AttractionsDataSource dbSourceObject;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_district);

		ActionBar bar = getSupportActionBar();
		bar.setTitle("Nearby Places");
		bar.show();

		Location location = getLastKnownLocation();
		if (location == null) {
			Toast.makeText(getApplicationContext(), "Your location is not known. Please turn on location services.", Toast.LENGTH_LONG).show();
			// Returning before any adapter is set leaves the list with no rows.
			return;
		}

		dbSourceObject = new AttractionsDataSource(this);
		dbSourceObject.openDB();

		// Must run between openDB and closeDB, since it issues several queries for each district.
		final List<AttractionListEntities> attractions = attractionsNearestFirst(location);
		dbSourceObject.closeDB();

		// simple_list_item_1 shows each entity's toString as the row text.
		ArrayAdapter<AttractionListEntities> adapter = new ArrayAdapter<AttractionListEntities>(this, android.R.layout.simple_list_item_1, attractions);
		ListView nearbyList = (ListView) findViewById(android.R.id.list);
		nearbyList.setAdapter(adapter);

		nearbyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(getApplicationContext(), DisplayAttractionActivity.class);
				// The position indexes the same sorted list the adapter shows, so the tapped row's
				// id and name are sent.
				intent.putExtra("attractionID", attractions.get(position).getAttractionID());
				intent.putExtra("attractionName", attractions.get(position).getAttractionName());
				startActivity(intent);
			}
		});
	}

	private Location getLastKnownLocation() {
		LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		// GPS is tried first, and only a null result falls back to the network provider, so a GPS
		// fix wins even when it is older than the network one.
		Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
		if (location == null) {
			location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		}
		return location;
	}

	/**
	 * Every attraction of every district, sorted by its distance in metres from the location.
	 */
	private List<AttractionListEntities> attractionsNearestFirst(Location location) {
		List<AttractionListEntities> attractions = new ArrayList<AttractionListEntities>();
		// Every attraction added to the list is also put here first, so the comparator always
		// finds a distance for it.
		final Map<AttractionListEntities, Float> distances = new HashMap<AttractionListEntities, Float>();
		// A one-element array reused for every distanceBetween call, which writes the metres into
		// index 0.
		float[] distance = new float[1];

		for (DistrictListEntities district : dbSourceObject.getDistricts()) {
			for (AttractionListEntities attraction : dbSourceObject.getAttractionsList(district.getDistrictID())) {
				// get(0) assumes every listed attraction has at least one info row; an empty
				// result throws IndexOutOfBoundsException.
				AttractionEntities info = dbSourceObject.getAttractionInfo(attraction.getAttractionID()).get(0);
				Location.distanceBetween(location.getLatitude(), location.getLongitude(),
						info.getAttractionLatitude(), info.getAttractionLongitude(), distance);
				distances.put(attraction, distance[0]);
				attractions.add(attraction);
			}
		}

		Collections.sort(attractions, new Comparator<AttractionListEntities>() {
			@Override
			public int compare(AttractionListEntities first, AttractionListEntities second) {
				// Float.compare sorts ascending, so the smallest distance comes first;
				// Collections.sort is stable, so equal distances keep the district order.
				return Float.compare(distances.get(first), distances.get(second));
			}
		});
		return attractions;
	}
}

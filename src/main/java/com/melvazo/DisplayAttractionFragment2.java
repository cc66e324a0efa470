/*
 * Shows where one attraction lies, choosing among three WebView contents when the view is created.
 * It first reads the attraction's latitude and longitude from the database and measures the screen
 * in density-independent units, since both map forms need them. With no network it shows a short
 * error page. Otherwise the static maps preference selects an image URL from the Google Static
 * Maps API; without it, an inline page builds an interactive map with the Google Maps JavaScript
 * API, sized to the screen.
 */
package com.melvazo;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.actionbarsherlock.app.SherlockFragment;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.dalbevan.database.AttractionsDataSource;
import com.dalbevan.model.AttractionEntities;

import java.util.List;

public class DisplayAttractionFragment2 extends SherlockFragment {

	private View view;
	/**
	 * screenWidth and screenHeight are in density-independent units, set by getWidthAndHeight and
	 * used by both map builders.
	 */
	private int screenHeight, screenWidth, attractionID;
	private double latitude;
	private double longitude;
	private WebView myWebView;
	private String errorHTML;
	private SharedPreferences settings;
	private AttractionsDataSource dbSourceObject;
	private GoogleMap map;

	/**
	 * Key in the default shared preferences; the default false selects the interactive map.
	 */
	public final String DISPLAY_STATIC_MAPS = "pref_static_maps";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		dbSourceObject = new AttractionsDataSource(getActivity());
		dbSourceObject.openDB();

		settings = PreferenceManager.getDefaultSharedPreferences(getActivity());
		// The cast requires DisplayAttractionActivity as host, or it throws ClassCastException.
		attractionID = ((DisplayAttractionActivity) getActivity()).getAttractionID();

		// Must run while the database is open; it fills the latitude and longitude fields before
		// any map string is built.
		getLonAndLat(attractionID);
		dbSourceObject.closeDB();
		getWidthAndHeight();

		// The network is checked first, so neither map form is attempted offline, whatever the
		// preference says.
		if (!UtilityClass.isNetworkAvailable(getActivity())) {

			view = inflater.inflate(R.layout.attraction_display_fragment2, container, false);

			myWebView = (WebView) view.findViewById(R.id.contentArea);

			/* If internet is disabled, notify user that location cannot be loaded */

			errorHTML = "<html><body><p>Location cannot be loaded. Please enable internet.</p></body></html>";
			// The error page is inline HTML, so it needs no connection to display.
			myWebView.loadData(errorHTML, "text/html", "UTF-8");
		}

		else if (settings.getBoolean(DISPLAY_STATIC_MAPS, false) == true) {

			/* If user has enabled static maps in preferences, generate a static map */

			view = inflater.inflate(R.layout.attraction_display_fragment2, container, false);

			myWebView = (WebView) view.findViewById(R.id.contentArea);
			myWebView.getSettings().setJavaScriptEnabled(true);
			// The URL is loaded directly, so the WebView shows the image the service returns,
			// centred and marked at the attraction.
			myWebView.loadUrl(generateStaticMap(latitude, longitude));
		} else {

			view = inflater.inflate(R.layout.attraction_display_fragment2, container, false);

			myWebView = (WebView) view.findViewById(R.id.contentArea);
			// JavaScript is required here, because the generated page builds the map in its
			// window.onload script.
			myWebView.getSettings().setJavaScriptEnabled(true);
			myWebView.loadData(generateMap(latitude, longitude), "text/html", "UTF-8");
		}

		return view;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		setUserVisibleHint(true);
	}

	// This function is used to check that Google Play Services are
	// installed
	private boolean isGooglePlayServicesAvailable() {

		int status = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getActivity().getApplicationContext());
		if (status == ConnectionResult.SUCCESS) {
			return true;
		} else {
			return false;
		}
	}

	private void initilizeMap() {

		SupportMapFragment supfragment = ((SupportMapFragment) getActivity().getSupportFragmentManager().findFragmentById(R.id.map));
		map = supfragment.getMap();

		map.getUiSettings().setMyLocationButtonEnabled(true);

		MarkerOptions marker = new MarkerOptions().position(new LatLng(latitude, longitude));

		marker.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_BLUE));

		map.addMarker(marker);

		CameraPosition cameraPosition = new CameraPosition.Builder().target(new LatLng(latitude, longitude)) // Sets the center of the map to the attraction
				.zoom(12) // Sets the zoom
				.build(); // Creates a CameraPosition from the builder
		map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
	}

	// This function is used to check whether Google Maps are
	// installed on the device
	private boolean isGoogleMapsInstalled() {
		try {
			getActivity().getPackageManager().getApplicationInfo("com.google.android.apps.maps", 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	private void getWidthAndHeight() {

		// calculation height and width of screen
		DisplayMetrics dMetrics = new DisplayMetrics();
		// getMetrics fills dMetrics with the default display's pixel size and density.
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dMetrics);

		// making it work in different resolutions
		float density = dMetrics.density;
		// Converts pixels to density-independent units, e.g. 720 px at density 2.0 gives 360.
		screenWidth = Math.round(dMetrics.widthPixels / density);
		// Height is converted the same way as width, e.g. 1280 px at density 2.0 gives 640.
		screenHeight = Math.round(dMetrics.heightPixels / density);
	}

	// This function generates an interactive google map
	private String generateMap(double latitude, double longitude) {
		// The coordinates are concatenated through Double.toString, e.g. 48.2 and 16.37 give
		// LatLng(48.2,16.37), used for both the centre and the marker at zoom 12; the map div is
		// sized to screenWidth by screenHeight CSS pixels.
		return "<!DOCTYPE html>" + "<head><meta charset='utf-8' /><style type='text/css'> " + "* { "
				+ "margin: 0;" + "padding: 0;" + "} " + "</style>" + "<script type='text/javascript' "
				+ "src='http://maps.googleapis.com/maps/api/js?sensor=false'></script>" + "<script>"
				+ "window.onload = function() { " + "var myOptions = {" + "center: new google.maps.LatLng("
				+ latitude + "," + longitude + ")," + "zoom:12," + "mapTypeId: google.maps.MapTypeId.ROADMAP,"
				+ "mapTypeControl: true," + "zoomControl: true,"
				+ "mapTypeControlOptions:{style: google.maps.MapTypeControlStyle.DROPDOWN_MENU},"
				+ "zoomControlOptions:{style: google.maps.ZoomControlStyle.SMALL," + "position: google.maps.ControlPosition.LEFT_CENTER}"
				+ "};" + "var map = new google.maps.Map(document.getElementById('map'), myOptions);" + " marker = new google.maps.Marker({ " + "position: new google.maps.LatLng("
				+ latitude + "," + longitude + ")," + "map:map" + "})" + "}" + "</script>" + "</head>"
				+ "<body><div id='map' style='width:" + screenWidth + "px;" + "height:" + screenHeight + "px;'/></body>" + "</html>";
	}

	// This function generates a static google map
	private String generateStaticMap(double latitude, double longitude) {
		// size is written as screen width x screen height in dp, e.g. 360x640.
		return "http://maps.google.com/maps/api/staticmap?center=" + latitude + ", " + longitude
				+ "&markers=icon:http://tinyurl.com/2ftvtt6|" + latitude + "," + longitude + "&zoom=10&size=" + screenWidth
				+ "x" + screenHeight + "&sensor=false";
	}

	// This function gets the latitude and longitude of a location
	private void getLonAndLat(int attractionID) {
		// Only the first row is used; an empty list makes get(0) throw.
		List<AttractionEntities> attractionGeoLocationList = dbSourceObject.getAttractionInfo(attractionID);

		// Both coordinates come from the same row, so the marker and the centre always refer to
		// one attraction.
		this.latitude = attractionGeoLocationList.get(0).getAttractionLatitude();
		this.longitude = attractionGeoLocationList.get(0).getAttractionLongitude();
	}
}

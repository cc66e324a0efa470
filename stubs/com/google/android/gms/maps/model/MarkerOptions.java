// Stand-in for Google Play Services, which no registry here serves: compile-only, with just what
// DisplayAttractionFragment2 calls. No job of the app reaches it.
package com.google.android.gms.maps.model;

public final class MarkerOptions {
	private LatLng position;
	private BitmapDescriptor icon;

	public MarkerOptions position(LatLng position) {
		this.position = position;
		return this;
	}

	public MarkerOptions icon(BitmapDescriptor icon) {
		this.icon = icon;
		return this;
	}
}

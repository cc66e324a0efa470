// Stand-in for Google Play Services, which no registry here serves: compile-only, with just what
// DisplayAttractionFragment2 calls. No job of the app reaches it.
package com.google.android.gms.maps.model;

public final class Marker {

	private Marker() {
	}
}

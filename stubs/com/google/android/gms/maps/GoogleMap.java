// Stand-in for Google Play Services, which no registry here serves: compile-only, with just what
// DisplayAttractionFragment2 calls. No job of the app reaches it.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Every method throws here, whereas the library's map acts on its view.
 */
public final class GoogleMap {

	private GoogleMap() {
	}

	public UiSettings getUiSettings() {
		throw new UnsupportedOperationException("Google Play Services is not part of this build");
	}

	public Marker addMarker(MarkerOptions options) {
		throw new UnsupportedOperationException("Google Play Services is not part of this build");
	}

	public void animateCamera(CameraUpdate update) {
		throw new UnsupportedOperationException("Google Play Services is not part of this build");
	}
}

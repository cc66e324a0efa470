// Stand-in for Google Play Services, which no registry here serves: compile-only, with just what
// DisplayAttractionFragment2 calls. No job of the app reaches it.
package com.google.android.gms.maps;

public final class UiSettings {

	private UiSettings() {
	}

	/**
	 * Throws rather than toggling the button as the library does.
	 */
	public void setMyLocationButtonEnabled(boolean enabled) {
		throw new UnsupportedOperationException("Google Play Services is not part of this build");
	}
}

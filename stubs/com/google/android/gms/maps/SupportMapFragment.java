// Stand-in for Google Play Services, which no registry here serves: compile-only, with just what
// DisplayAttractionFragment2 calls. No job of the app reaches it.
package com.google.android.gms.maps;

import android.support.v4.app.Fragment;

public class SupportMapFragment extends Fragment {

	/**
	 * Throws, where the library returns the map or null.
	 */
	public GoogleMap getMap() {
		throw new UnsupportedOperationException("Google Play Services is not part of this build");
	}
}

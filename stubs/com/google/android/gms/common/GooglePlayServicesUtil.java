// Stand-in for Google Play Services, which no registry here serves: compile-only, with just what
// DisplayAttractionFragment2 calls. No job of the app reaches it.
package com.google.android.gms.common;

import android.content.Context;

public class GooglePlayServicesUtil {

	/**
	 * Always reports SERVICE_MISSING, whereas the library checks the device.
	 */
	public static int isGooglePlayServicesAvailable(Context context) {
		return ConnectionResult.SERVICE_MISSING;
	}
}

/*
 * Stateless static helpers; the one here asks ConnectivityManager for the active network.
 */
package com.melvazo;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Helpers shared by the screens.
 */
public class UtilityClass {

	/**
	 * True when the device has an active network that is connected.
	 */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
		// getActiveNetworkInfo gives null when there is no network at all, and the null check
		// turns that into false.
		return activeNetwork != null && activeNetwork.isConnected();
	}
}

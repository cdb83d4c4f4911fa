package com.appodeal.ads;

import android.app.Activity;

/**
 * A stand-in for the Appodeal ad SDK, which is not rebuilt here. It holds the one member the app
 * calls and shows no ad.
 */
public class Appodeal {

	/**
	 * Shows no ad: the real SDK would show one of the given ad types over the activity.
	 */
	public static void show(Activity activity, int adTypes) {
	}
}

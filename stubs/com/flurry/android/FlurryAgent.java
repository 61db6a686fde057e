/*
 * Only logs, where the Flurry SDK would start and end analytics sessions.
 */
package com.flurry.android;

import android.content.Context;
import android.util.Log;

/** Stand-in for the Flurry analytics service: it logs each session. */
public class FlurryAgent {

	public static void onStartSession(Context context, String apiKey) {
		Log.i("FlurryAgent", "session start, key " + apiKey);
	}

	public static void onEndSession(Context context) {
		Log.i("FlurryAgent", "session end");
	}
}

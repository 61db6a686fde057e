/*
 * Starts the hub login screen from the given activity; it can be posted or called directly, as
 * LogoutCallback does.
 */
package com.daldavel.hub.activity;

import android.app.Activity;
import android.content.Intent;

/** Opens the login screen. */
class ShowLoginRunnable implements Runnable {

	private final Activity activity;

	ShowLoginRunnable(Activity activity) {
		this.activity = activity;
	}

	public void run() {
		activity.startActivity(new Intent(activity, ActivityLogin.class));
	}
}

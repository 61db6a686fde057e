/*
 * Shows a short "Logging out..." toast over My Info; as a Runnable it can be posted to the UI
 * thread.
 */
package com.daldavel.hub.activity;

import android.widget.Toast;

/** Shows that the logout is under way. */
class LogoutUiRunnable implements Runnable {

	private final ActivityMyInfoEx activity;

	LogoutUiRunnable(ActivityMyInfoEx activity) {
		this.activity = activity;
	}

	public void run() {
		Toast.makeText(activity, "Logging out...", Toast.LENGTH_SHORT).show();
	}
}

/*
 * A Runnable that calls refreshProfile on the My Info activity it holds, so the refresh can be
 * posted or scheduled.
 */
package com.daldavel.hub.activity;

/** Refreshes the profile of My Info. */
class LoadProfileTask implements Runnable {

	private final ActivityMyInfoEx activity;

	LoadProfileTask(ActivityMyInfoEx activity) {
		this.activity = activity;
	}

	public void run() {
		activity.refreshProfile();
	}
}

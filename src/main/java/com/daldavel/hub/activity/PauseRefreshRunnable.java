/*
 * Inherits the profile refresh unchanged; only its type differs from LoadProfileTask.
 */
package com.daldavel.hub.activity;

/** Refreshes the profile of My Info. */
class PauseRefreshRunnable extends LoadProfileTask {

	PauseRefreshRunnable(ActivityMyInfoEx activity) {
		super(activity);
	}
}

/*
 * The same profile refresh as LoadProfileTask, kept as its own type.
 */
package com.daldavel.hub.activity;

/** Refreshes the profile of My Info. */
class ResumeRefreshTask extends LoadProfileTask {

	ResumeRefreshTask(ActivityMyInfoEx activity) {
		super(activity);
	}
}

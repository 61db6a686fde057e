/*
 * Runs when the logout request answers, whether it failed or not. It resets the current user to an
 * empty one, clears myInfo's loggingOut flag, then opens the login screen from the given activity.
 */
package com.daldavel.hub.activity;

import android.app.Activity;

import com.daldavel.hub.api.async.AsyncCallback;
import com.daldavel.hub.api.resource.CurrentUser;
import com.daldavel.hub.internal.CSHubInternal;

import java.util.Properties;

/** When the logout ends: clears the current user and shows the login screen. */
class LogoutCallback implements AsyncCallback {

	private final Activity activity;
	private final ActivityMyInfoEx myInfo;

	LogoutCallback(Activity activity, ActivityMyInfoEx myInfo) {
		this.activity = activity;
		this.myInfo = myInfo;
	}

	public void onResult(Properties result, String error) {
		CSHubInternal.getInstance().setCurrentUser(new CurrentUser());
		myInfo.loggingOut = false;
		new ShowLoginRunnable(activity).run();
	}
}

/*
 * Sends the current user's uid and one field with its new value to the update endpoint. The field
 * name is the parameter name, so field comment with value hi sends comment=hi.
 */
package com.daldavel.hub.api.async;

import android.app.Activity;

import com.daldavel.hub.api.CSHubSettings;
import com.daldavel.hub.internal.CSHubInternal;

/** Stores a field of the current user's profile ("nickname" or "comment") on the hub server. */
public class AsyncUpdateProfile {

	private final AsyncCallback callback;

	public AsyncUpdateProfile(Activity activity, AsyncCallback callback) {
		this.callback = callback;
	}

	public void request(String field, String value) {
		CSHubInternal.request(CSHubSettings.getServer() + "update", callback, "uid", CSHubInternal.getInstance().getCurrentUser().uid,
				field, value);
	}
}

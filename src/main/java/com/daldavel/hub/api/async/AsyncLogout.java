/*
 * Sends the current user's uid, read when request is called, to the logout endpoint; with nobody
 * logged in, the uid is sent as the text null.
 */
package com.daldavel.hub.api.async;

import android.app.Activity;

import com.daldavel.hub.api.CSHubSettings;
import com.daldavel.hub.internal.CSHubInternal;

/** Logs the current user out on the hub server. */
public class AsyncLogout {

	private final AsyncCallback callback;

	public AsyncLogout(Activity activity, AsyncCallback callback) {
		this.callback = callback;
	}

	public void request() {
		CSHubInternal.request(CSHubSettings.getServer() + "logout", callback, "uid", CSHubInternal.getInstance().getCurrentUser().uid);
	}
}

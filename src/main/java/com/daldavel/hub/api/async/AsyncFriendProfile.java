/*
 * Requests the profile endpoint with the uid and how many games and friends to return, and wraps
 * the caller's callback.
 */
package com.daldavel.hub.api.async;

import android.app.Activity;

import com.daldavel.hub.api.CSHubSettings;
import com.daldavel.hub.api.resource.CurrentUser;
import com.daldavel.hub.internal.CSHubInternal;

import java.util.Properties;

/** Asks a user's profile from the hub server, and puts it into the given user before calling back. */
public class AsyncFriendProfile {

	private final AsyncCallback callback;

	public AsyncFriendProfile(Activity activity, AsyncCallback callback) {
		this.callback = callback;
	}

	public void request(final CurrentUser user, String uid, int gameCount, int friendCount) {
		CSHubInternal.request(CSHubSettings.getServer() + "profile", new AsyncCallback() {
			public void onResult(Properties result, String error) {
				// The user is updated only on success and before the caller hears back, so the
				// callback can read it at once; on error it keeps its old data.
				if (error == null)
					user.read(result);
				callback.onResult(result, error);
			}
		}, "uid", uid, "games", String.valueOf(gameCount), "friends", String.valueOf(friendCount));
	}
}

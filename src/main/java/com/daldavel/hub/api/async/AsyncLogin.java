/*
 * Sends the nickname, password and the game's id from CSHubSettings to the login endpoint. The
 * caller's callback is passed straight through, so the profile arrives as raw properties for the
 * caller to read.
 */
package com.daldavel.hub.api.async;

import android.app.Activity;

import com.daldavel.hub.api.CSHubSettings;
import com.daldavel.hub.internal.CSHubInternal;

/** Logs in on the hub server from this game; the answer is the user's profile. */
public class AsyncLogin {

	private final AsyncCallback callback;

	public AsyncLogin(Activity activity, AsyncCallback callback) {
		this.callback = callback;
	}

	public void request(String nickname, String password) {
		CSHubInternal.request(CSHubSettings.getServer() + "login", callback, "nickname", nickname, "password", password,
				"game", CSHubSettings.getGameId());
	}
}

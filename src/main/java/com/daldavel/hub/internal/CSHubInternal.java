/*
 * Keeps the one shared current user and runs every hub, notice and push request. Each call starts
 * a thread that builds a GET query, loads the answer as properties and posts the callback to the
 * main looper. currentUser is not synchronized; the callbacks that set it run on the main thread.
 */
package com.daldavel.hub.internal;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.daldavel.hub.api.async.AsyncCallback;
import com.daldavel.hub.api.resource.CurrentUser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Properties;

/** The hub's core: the current user, the main thread, and the requests to the servers. */
public class CSHubInternal {

	private static final CSHubInternal instance = new CSHubInternal();

	/** Never null: an empty user while nobody is logged in. */
	private CurrentUser currentUser = new CurrentUser();

	public static CSHubInternal getInstance() {
		return instance;
	}

	public CurrentUser getCurrentUser() {
		return currentUser;
	}

	public void setCurrentUser(CurrentUser currentUser) {
		this.currentUser = currentUser;
	}

	public boolean isUserLoggedIn() {
		// Logged in means the user has a uid; the empty user installed at logout has none.
		return currentUser.uid != null;
	}

	public Handler getMainHandler() {
		// A new handler bound to the main looper on each call, so a post from any thread runs on
		// the UI thread.
		return new Handler(Looper.getMainLooper());
	}

	public static void log(String tag, String msg) {
		Log.d(tag, msg);
	}

	/**
	 * Asks url, with params as name, value pairs, off the UI thread; then calls back on it with the
	 * server's answer, and its error or null.
	 */
	public static void request(final String url, final AsyncCallback callback, final String... params) {
		new Thread() {
			public void run() {
				final Properties result = new Properties();
				String error;
				try {
					StringBuilder query = new StringBuilder(url).append('?');
					// params must come in name and value pairs; an odd count throws past the
					// array's end, which the IOException catch does not handle, so no callback
					// runs. Names are not encoded, and a null value becomes the text null.
					for (int i = 0; i < params.length; i += 2)
						query.append(params[i]).append('=').append(URLEncoder.encode(String.valueOf(params[i + 1]), "UTF-8")).append('&');
					InputStream in = new URL(query.toString()).openStream();
					result.load(new InputStreamReader(in, "UTF-8"));
					in.close();
					// A reply with an error key counts as a failure carrying that text.
					error = result.getProperty("error");
				} catch (IOException e) {
					// On a network or read failure, the error is the exception's text and result
					// may hold part of the answer.
					error = e.toString();
				}
				final String failure = error;
				if (callback != null)
					instance.getMainHandler().post(new Runnable() {
						public void run() {
							callback.onResult(result, failure);
						}
					});
			}
		}.start();
	}
}

/*
 * When CSHubInternal.request calls onResult, result is never null.
 */
package com.daldavel.hub.api.async;

import java.util.Properties;

/** Called back on the UI thread when a request ends: the server's answer, and its error or null. */
public interface AsyncCallback {
	void onResult(Properties result, String error);
}

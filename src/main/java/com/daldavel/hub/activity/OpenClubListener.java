/*
 * A dialog button handler that closes the dialog and opens the named hub page, club by default, in
 * the browser for the current user. The URL is the server, the page and ?uid= with the uid, so the
 * server string must end with a path separator.
 */
package com.daldavel.hub.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.daldavel.hub.api.CSHubSettings;
import com.daldavel.hub.internal.CSHubInternal;

/** Opens the user's club page of the hub in the browser. */
class OpenClubListener implements DialogInterface.OnClickListener {

	private final Activity activity;
	private final String page;

	OpenClubListener(Activity activity) {
		this(activity, "club");
	}

	OpenClubListener(Activity activity, String page) {
		this.activity = activity;
		this.page = page;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse(CSHubSettings.getServer() + page + "?uid=" + CSHubInternal.getInstance().getCurrentUser().uid)));
	}
}

/*
 * The club handler with the page set to wall.
 */
package com.daldavel.hub.activity;

import android.app.Activity;

/** Opens the user's wall page of the hub in the browser. */
class OpenWallListener extends OpenClubListener {

	OpenWallListener(Activity activity) {
		super(activity, "wall");
	}
}

/*
 * After a profile request, writes the current user's nickname and comment into the My Info views
 * and refills both lists from that user.
 */
package com.daldavel.hub.activity;

import android.widget.TextView;

import com.daldavel.hub.api.async.AsyncCallback;
import com.daldavel.hub.api.resource.CurrentUser;
import com.daldavel.hub.api.resource.Resource;
import com.daldavel.hub.internal.CSHubInternal;

import java.util.Properties;

/** Shows the refreshed profile: the title, name and comment texts and both lists. */
class ProfileRefreshCallback implements AsyncCallback {

	private final ActivityMyInfoEx activity;

	ProfileRefreshCallback(ActivityMyInfoEx activity) {
		this.activity = activity;
	}

	public void onResult(Properties result, String error) {
		// An error leaves the screen unchanged, and a null titleText means the views are not set
		// up, so nothing is drawn.
		if (error != null || activity.titleText == null)
			return;
		CurrentUser user = CSHubInternal.getInstance().getCurrentUser();
		activity.titleText.setText(user.nickname);
		((TextView) activity.findViewById(Resource.R("R.id.hub_username"))).setText(user.nickname);
		((TextView) activity.findViewById(Resource.R("R.id.hub_comment"))).setText(user.comment);
		// Each answer holds the whole requested list, so clearing first keeps rows from appearing
		// twice.
		activity.gamesAdapter.clear();
		activity.gamesAdapter.addAll(user.games);
		activity.friendsAdapter.clear();
		activity.friendsAdapter.addAll(user.friends);
	}
}

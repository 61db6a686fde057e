/*
 * Reloads the current user's profile, asking for pageSize more games than the list shows and the
 * same number of friends. For example, 5 games shown with a pageSize of 10 asks for 15.
 * ProfileRefreshCallback then refills both lists.
 */
package com.daldavel.hub.activity;

import com.daldavel.hub.api.async.AsyncFriendProfile;
import com.daldavel.hub.api.resource.CurrentUser;
import com.daldavel.hub.internal.CSHubInternal;

/** Asks pageSize more games of the profile. */
class GamesLoadMoreCallback implements Runnable {

	private final ActivityMyInfoEx activity;

	GamesLoadMoreCallback(ActivityMyInfoEx activity) {
		this.activity = activity;
	}

	public void run() {
		CurrentUser user = CSHubInternal.getInstance().getCurrentUser();
		new AsyncFriendProfile(activity, new ProfileRefreshCallback(activity)).request(user, user.uid,
				activity.gamesAdapter.getCount() + activity.pageSize, activity.friendsAdapter.getCount());
	}
}

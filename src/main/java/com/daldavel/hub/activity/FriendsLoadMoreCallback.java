/*
 * Reloads the current user's profile, asking for pageSize more friends than the list shows and the
 * same number of games. For example, 20 friends shown with a pageSize of 10 asks for 30.
 * ProfileRefreshCallback then refills both lists.
 */
package com.daldavel.hub.activity;

import com.daldavel.hub.api.async.AsyncFriendProfile;
import com.daldavel.hub.api.resource.CurrentUser;
import com.daldavel.hub.internal.CSHubInternal;

/** Asks pageSize more friends of the profile. */
class FriendsLoadMoreCallback implements Runnable {

	private final ActivityMyInfoEx activity;

	FriendsLoadMoreCallback(ActivityMyInfoEx activity) {
		this.activity = activity;
	}

	public void run() {
		CurrentUser user = CSHubInternal.getInstance().getCurrentUser();
		new AsyncFriendProfile(activity, new ProfileRefreshCallback(activity)).request(user, user.uid,
				activity.gamesAdapter.getCount(), activity.friendsAdapter.getCount() + activity.pageSize);
	}
}

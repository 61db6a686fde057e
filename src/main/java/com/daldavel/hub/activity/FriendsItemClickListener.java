/*
 * Opens the games list for the tapped friend and passes the row's user as the user extra. The row
 * item must be a CurrentUser, which is Serializable and so fits in the intent. The intent is built
 * and started from the activity's parent, not from the embedded activity.
 */
package com.daldavel.hub.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.daldavel.hub.api.resource.CurrentUser;

/** Opens the games of the friend in the row. */
class FriendsItemClickListener implements AdapterView.OnItemClickListener {

	private final ActivityMyInfoEx activity;

	FriendsItemClickListener(ActivityMyInfoEx activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity.getParent(), ActivityFriendsInfoProfileMoreGames.class);
		intent.putExtra("user", (CurrentUser) parent.getItemAtPosition(position));
		activity.getParent().startActivity(intent);
	}
}

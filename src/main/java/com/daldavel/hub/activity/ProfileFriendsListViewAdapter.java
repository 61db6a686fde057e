/*
 * Lists friends in the built-in one-line row; each row's text comes from CurrentUser.toString, the
 * nickname. destroy empties the adapter.
 */
package com.daldavel.hub.activity;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.daldavel.hub.api.resource.CurrentUser;

/** The rows of the friends page: the friends' nicknames. */
class ProfileFriendsListViewAdapter extends ArrayAdapter<CurrentUser> {

	ProfileFriendsListViewAdapter(Context context) {
		super(context, android.R.layout.simple_list_item_1);
	}

	void destroy() {
		clear();
	}
}

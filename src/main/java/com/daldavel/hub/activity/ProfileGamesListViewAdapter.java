/*
 * Lists game ids in the built-in one-line row; destroy empties the adapter.
 */
package com.daldavel.hub.activity;

import android.content.Context;
import android.widget.ArrayAdapter;

/** The rows of the games page: the games' ids. */
class ProfileGamesListViewAdapter extends ArrayAdapter<String> {

	ProfileGamesListViewAdapter(Context context) {
		super(context, android.R.layout.simple_list_item_1);
	}

	void destroy() {
		clear();
	}
}

/*
 * Shows one list for the user passed in the intent. It loads that user's full profile, then
 * refills the list from rows(), which subclasses override to choose what to show.
 */
package com.daldavel.hub.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.daldavel.hub.api.async.AsyncCallback;
import com.daldavel.hub.api.async.AsyncFriendProfile;
import com.daldavel.hub.api.resource.CurrentUser;

import java.util.List;
import java.util.Properties;

/** Lists all games of the user passed as "user". */
public class ActivityFriendsInfoProfileMoreGames extends Activity implements AsyncCallback {

	CurrentUser user;
	ArrayAdapter<Object> adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		user = (CurrentUser) getIntent().getSerializableExtra("user");
		setTitle(user.nickname);
		adapter = new ArrayAdapter<Object>(this, android.R.layout.simple_list_item_1);
		ListView listView = new ListView(this);
		listView.setAdapter(adapter);
		setContentView(listView);
		// Integer.MAX_VALUE for both counts asks for every game and friend at once; the answer is
		// read into this screen's own copy of the user.
		new AsyncFriendProfile(this, this).request(user, user.uid, Integer.MAX_VALUE, Integer.MAX_VALUE);
	}

	List<?> rows() {
		return user.games;
	}

	public void onResult(Properties result, String error) {
		adapter.clear();
		adapter.addAll(rows());
	}
}

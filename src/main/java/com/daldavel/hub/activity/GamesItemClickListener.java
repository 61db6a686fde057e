/*
 * Opens the store page of the tapped game. The row's value, a game id, is appended as the id
 * parameter, so rows must hold package names.
 */
package com.daldavel.hub.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

/** Opens the store page of the game in the row. */
class GamesItemClickListener implements AdapterView.OnItemClickListener {

	private final ActivityMyInfoEx activity;

	GamesItemClickListener(ActivityMyInfoEx activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + parent.getItemAtPosition(position))));
	}
}

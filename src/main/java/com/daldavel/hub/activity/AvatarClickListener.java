/*
 * Opens the system picker for external images; the result returns to the activity's
 * onActivityResult with CODE_PUBLIC_AVATAR_PICK_FROM_ALBUM as the request code.
 */
package com.daldavel.hub.activity;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/** Picks the public avatar from the album. */
class AvatarClickListener implements View.OnClickListener {

	private final ActivityMyInfoEx activity;

	AvatarClickListener(ActivityMyInfoEx activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		activity.startActivityForResult(intent, ActivityMyInfoEx.CODE_PUBLIC_AVATAR_PICK_FROM_ALBUM);
	}
}

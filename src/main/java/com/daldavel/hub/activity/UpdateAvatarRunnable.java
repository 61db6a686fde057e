/*
 * Puts the given bitmap into the My Info avatar view, or the app's icon drawable when the bitmap
 * is null. As a Runnable it can be posted to the UI thread, which views require.
 */
package com.daldavel.hub.activity;

import android.graphics.Bitmap;

import com.daldavel.hub.api.resource.Resource;

/** Shows the avatar, or the icon where there is none. */
class UpdateAvatarRunnable implements Runnable {

	private final ActivityMyInfoEx activity;
	private final Bitmap bitmap;

	UpdateAvatarRunnable(ActivityMyInfoEx activity, Bitmap bitmap) {
		this.activity = activity;
		this.bitmap = bitmap;
	}

	public void run() {
		if (bitmap == null)
			activity.avatarImage.setImageResource(Resource.R("R.drawable.icon"));
		else
			activity.avatarImage.setImageBitmap(bitmap);
	}
}

/*
 * The comment edit screen set up for the nickname: after super.onCreate fills the box with the
 * comment, this sets field and replaces the text.
 */
package com.daldavel.hub.activity;

import android.os.Bundle;

import com.daldavel.hub.internal.CSHubInternal;

/** Edits the current user's nickname, and saves it on the hub server. */
public class ActivityMyInfoEdit extends ActivityAccountEditComment {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		field = "nickname";
		editText.setText(CSHubInternal.getInstance().getCurrentUser().nickname);
	}
}

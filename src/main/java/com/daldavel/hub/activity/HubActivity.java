/*
 * Passes every activity result, after the platform's own handling, to handleActivityResult. That
 * method is package-private and abstract, so only subclasses in this package can implement it.
 */
package com.daldavel.hub.activity;

import android.app.Activity;
import android.content.Intent;

/** Base of the hub screens: hands each activity result to handleActivityResult. */
public abstract class HubActivity extends Activity {

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		handleActivityResult(requestCode, resultCode, data);
	}

	abstract void handleActivityResult(int requestCode, int resultCode, Intent data);
}

/*
 * Sends the typed nickname and password, with the game's id, to the hub's login endpoint. On
 * success the returned profile becomes the current user and the screen closes; on error a toast
 * shows the message and the screen stays.
 */
package com.daldavel.hub.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.daldavel.hub.api.async.AsyncCallback;
import com.daldavel.hub.api.async.AsyncLogin;
import com.daldavel.hub.api.resource.CurrentUser;
import com.daldavel.hub.api.resource.Resource;
import com.daldavel.hub.internal.CSHubInternal;

import java.util.Properties;

/** The hub's login: nickname and password. */
public class ActivityLogin extends Activity implements AsyncCallback {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Resource.R("R.layout.hub_activity_login"));
	}

	public void clickLogin(View view) {
		new AsyncLogin(this, this).request(text("R.id.hub_login_nickname"), text("R.id.hub_login_password"));
	}

	private String text(String id) {
		return ((EditText) findViewById(Resource.R(id))).getText().toString();
	}

	public void onResult(Properties result, String error) {
		if (error != null) {
			Toast.makeText(this, error, Toast.LENGTH_LONG).show();
			return;
		}
		// A new user object is built instead of updating the old one, so anything still holding
		// the previous current user keeps it unchanged.
		CurrentUser user = new CurrentUser();
		user.read(result);
		CSHubInternal.getInstance().setCurrentUser(user);
		finish();
	}
}

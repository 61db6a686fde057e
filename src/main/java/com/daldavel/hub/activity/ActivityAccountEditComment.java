/*
 * Shows the current user's comment in an edit box and sends the edited text to the hub's update
 * endpoint on Save. On success it copies the server's answer into the current user and closes; on
 * error it shows the error as a toast and stays open.
 */
package com.daldavel.hub.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.daldavel.hub.api.async.AsyncCallback;
import com.daldavel.hub.api.async.AsyncUpdateProfile;
import com.daldavel.hub.api.resource.Resource;
import com.daldavel.hub.internal.CSHubInternal;

import java.util.Properties;

/** Edits the current user's comment, and saves it on the hub server. */
public class ActivityAccountEditComment extends Activity implements AsyncCallback {

	/**
	 * The profile field name sent to the server; ActivityMyInfoEdit changes it to nickname and
	 * reuses this screen.
	 */
	String field = "comment";
	EditText editText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Resource.R("R.layout.hub_activity_edit"));
		editText = (EditText) findViewById(Resource.R("R.id.hub_edit_text"));
		editText.setText(CSHubInternal.getInstance().getCurrentUser().comment);
	}

	public void clickSave(View view) {
		new AsyncUpdateProfile(this, this).request(field, editText.getText().toString());
	}

	public void onResult(Properties result, String error) {
		if (error != null) {
			Toast.makeText(this, error, Toast.LENGTH_LONG).show();
			return;
		}
		CSHubInternal.getInstance().getCurrentUser().read(result);
		finish();
	}
}

/*
 * Runs the game's start screen and connects the hub, push and notice services to it. A store build
 * fills the protected fields before calling super.onCreate, which reads them to pick test or live
 * servers, hide the more-games button and register for push. The static mainactivity lets the push
 * receiver reach the running instance for its server choice and game id. FlurryAgent sessions
 * follow onStart and onStop.
 */
package com.daldavel.game;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.daldavel.HG.R;
import com.daldavel.hub.activity.TabController;
import com.daldavel.hub.api.CSHubSettings;
import com.daldavel.hub.api.async.AsyncCallback;
import com.daldavel.hub.internal.CSHubInternal;
import com.flurry.android.FlurryAgent;

import java.util.Properties;

/**
 * Base of every store build. A build sets its store's values, then calls super.onCreate, which
 * applies them. The game's engine is not part of this project: a plain screen stands for it.
 */
public class MainActivity extends Activity {

	/**
	 * Set in onCreate and read by C2DMReceiver; it stays null until the first onCreate has run.
	 */
	protected static MainActivity mainactivity;

	protected Activity activity;
	protected boolean isKor;
	protected String moreGamesURL;
	protected String customPackageName;
	protected String flurryKey;
	protected String ArmID;
	protected String resMsg;
	protected boolean enablePushNotification;
	protected boolean isUsingPushTestServer;
	protected boolean isUsingHubTestServer;
	protected boolean isUsingNoticeTestServer;
	protected SoundManager soundManager;

	/** Consumes Back and Search, so that a blocking error dialog stays up. */
	protected DialogInterface.OnKeyListener DialogKeyListener = new DialogInterface.OnKeyListener() {
		public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
			// Returning true marks the key as handled, so Back or Search cannot close the dialog;
			// every other key gets its normal handling.
			return keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_SEARCH;
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set first, so a push registration answer that arrives later finds this instance.
		mainactivity = this;
		soundManager = new SoundManager();
		setContentView(R.layout.game_main);
		// A null moreGamesURL hides the button, so clickMoreGames cannot be reached with nothing
		// to parse.
		if (moreGamesURL == null)
			findViewById(R.id.more_games).setVisibility(View.GONE);

		// Must run before any hub screen or Resource.R lookup, because both read the context, game
		// id and server stored here.
		CSHubSettings.init(getApplicationContext(), gameId(),
				getString(isUsingHubTestServer ? R.string.hub_server_test : R.string.hub_server_live), isUsingHubTestServer);

		if (enablePushNotification) {
			Intent register = new Intent("com.google.android.c2dm.intent.REGISTER");
			register.setPackage("com.google.android.gsf");
			// The PendingIntent identifies this app to the push service; the registration id comes
			// back later as a REGISTRATION broadcast to C2DMReceiver.
			register.putExtra("app", PendingIntent.getBroadcast(this, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE));
			register.putExtra("sender", getString(R.string.c2dm_sender));
			startService(register);
		}

		CSHubInternal.request(getString(isUsingNoticeTestServer ? R.string.notice_server_test : R.string.notice_server_live) + "current",
				new AsyncCallback() {
					public void onResult(Properties result, String error) {
						String notice = result.getProperty("notice");
						// result is never null, since request always passes a Properties object.
						// The dialog is skipped when no notice came back or the activity is
						// already finishing.
						if (notice != null && !isFinishing())
							new AlertDialog.Builder(MainActivity.this).setMessage(notice).setPositiveButton("OK", null).show();
					}
				}, "lang", isKor ? "ko" : "en");
	}

	/** The game's id on the hub and the push server: customPackageName, or the package where it is null. */
	String gameId() {
		return customPackageName != null ? customPackageName : getPackageName();
	}

	@Override
	protected void onStart() {
		super.onStart();
		FlurryAgent.onStartSession(this, flurryKey);
	}

	@Override
	protected void onStop() {
		super.onStop();
		FlurryAgent.onEndSession(this);
	}

	public void clickHub(View view) {
		startActivity(new Intent(this, TabController.class));
	}

	public void clickMoreGames(View view) {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(moreGamesURL)));
	}
}

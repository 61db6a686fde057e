/*
 * Handles the two push broadcasts. A REGISTRATION sends its registration id and the game's id to
 * the push server's register endpoint, on the test or live server as MainActivity chooses. A
 * RECEIVE becomes a notification that opens the app's launch activity.
 */
package com.daldavel.game;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.daldavel.HG.R;
import com.daldavel.hub.internal.CSHubInternal;

/**
 * Push (C2DM): sends a REGISTRATION's id with the game's id to the push server, and shows a
 * RECEIVE's message as a notification that opens the game.
 */
public class C2DMReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if ("com.google.android.c2dm.intent.REGISTRATION".equals(intent.getAction())) {
			String registrationId = intent.getStringExtra("registration_id");
			MainActivity game = MainActivity.mainactivity;
			// Nothing is sent when the broadcast has no id or no MainActivity exists yet, because
			// both the server choice and the game id come from that activity. The request passes
			// no callback, so the server's answer is dropped.
			if (registrationId != null && game != null)
				CSHubInternal.request(context.getString(game.isUsingPushTestServer ? R.string.push_server_test : R.string.push_server_live) + "register",
						null, "id", registrationId, "game", game.gameId());
		} else if ("com.google.android.c2dm.intent.RECEIVE".equals(intent.getAction())) {
			Intent open = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
			// Every message uses notification id 1, so a newer message replaces one still shown;
			// auto-cancel removes it once it is tapped.
			Notification notification = new Notification.Builder(context)
					.setSmallIcon(R.drawable.icon)
					.setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
					.setContentText(intent.getStringExtra("message"))
					.setContentIntent(PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_IMMUTABLE))
					.setAutoCancel(true)
					.build();
			((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(1, notification);
		}
	}
}

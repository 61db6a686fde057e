/*
 * Starts each store build of the game under Robolectric and checks what it shows and sends:
 * launcher entries and buttons, push registration and notifications, notices, analytics sessions
 * and licence dialogs. Every start goes through start, which first brings up the local HubServer
 * that the builds call over HTTP. Those answers arrive off the main thread, so the tests either
 * sleep and then idle the main looper or poll with Host.await. A JVM-wide SecurityManager, set
 * once in the static block, lets the T Store build call System.exit without ending the run.
 */
package com.daldavel.game;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.daldavel.HG.MainActivityGoogle;
import com.daldavel.HG.MainActivityTStore;
import com.daldavel.HG.R;
import com.daldavel.hub.activity.TabController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

import hubserver.HubServer;

import static com.daldavel.Host.await;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StoreBuildsTest {

	/**
	 * Launcher activity class names, loaded by reflection through start(String).
	 */
	static final String GLOBAL_SAMSUNG = "com.daldavel.hg3d.normal.freefull.samsungapps.global.android.samsung.MainActivity";
	static final String KOREAN_SAMSUNG = "com.daldavel.heavygunner.free.full.samsungapps.kr.android.samsungdevice.MainActivity";
	static final String AMAZON = "com.daldavel.heavygunner.normal.paidfull.amazon.global.android.common.MainActivity";
	static final String LOGIA = "com.daldavel.heavygunner.normal.paidfull.logia.global.android.common.MainActivity";

	/** The exit codes that the T Store build asked for: its exit is kept from ending the test JVM. */
	static final List<Integer> exits = new ArrayList<Integer>();

	static {
		// Grants every permission, so the only change to the JVM is exit handling. An exit whose
		// call stack holds a frame of MainActivityTStore, or of a class nested in it (their names
		// start with its name), is recorded and refused. Any other exit passes through.
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(Permission permission) {
			}

			public void checkExit(int status) {
				for (StackTraceElement element : Thread.currentThread().getStackTrace())
					if (element.getClassName().startsWith(MainActivityTStore.class.getName())) {
						exits.add(status);
						// Throwing is what stops System.exit; the code that called exit gets this
						// SecurityException instead.
						throw new SecurityException("exit kept from the test JVM");
					}
			}
		});
	}

	/** A build of its own on the test notice server: Korean when the intent says so. */
	public static class TestServerBuild extends MainActivity {
		/**
		 * Both fields are set before super.onCreate, so they are already in place while the
		 * build's creation runs.
		 */
		public void onCreate(Bundle savedInstanceState) {
			isKor = getIntent().getBooleanExtra("kor", false);
			isUsingNoticeTestServer = true;
			super.onCreate(savedInstanceState);
		}
	}

	static Activity start(String build) throws Exception {
		// Class.forName fails for a name with no class, and asSubclass throws when the class is
		// not an Activity.
		return start(Class.forName(build).asSubclass(Activity.class), new Intent());
	}

	/**
	 * HubServer.start only creates the server on its first call and afterwards returns that one,
	 * so every build talks to one shared server. setup drives the activity through create, start
	 * and resume.
	 */
	static Activity start(Class<? extends Activity> build, Intent intent) throws Exception {
		HubServer.start();
		return Robolectric.buildActivity(build, intent).setup().get();
	}

	@Test
	public void eachBuildShowsTheGameScreenWithItsButtons() throws Exception {
		List<ResolveInfo> builds = RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0);
		// Thirteen launcher activities are expected, and each must inflate the more_games view.
		assertEquals(13, builds.size());
		for (ResolveInfo build : builds)
			assertNotNull(build.activityInfo.name, start(build.activityInfo.name).findViewById(R.id.more_games));
		Activity google = start(MainActivityGoogle.class, new Intent());
		google.findViewById(R.id.more_games).performClick();
		// getNextStartedActivity takes the intent off the queue, so the check below sees the hub's
		// intent and not this one.
		assertEquals("http://m.publisher.example/r?c=826", shadowOf(google).getNextStartedActivity().getDataString());
		((ViewGroup) google.findViewById(R.id.more_games).getParent()).getChildAt(1).performClick();
		// The view at index 1 beside more_games in their parent opens the hub's TabController.
		assertEquals(TabController.class.getName(), shadowOf(google).getNextStartedActivity().getComponent().getClassName());
		assertEquals(View.GONE, start(AMAZON).findViewById(R.id.more_games).getVisibility());
	}

	@Test
	public void pushRegistersWhereItIsOnAndTheReceiverReachesTheServer() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		start(AMAZON);
		// Robolectric gives each test a fresh application, so an empty service queue here means
		// the Amazon build asked for no push registration.
		assertNull(shadowOf(app).getNextStartedService());
		start(MainActivityGoogle.class, new Intent());
		// The Google build's C2DM register request. The sender is checked, and the app extra only
		// for being present.
		Intent register = shadowOf(app).getNextStartedService();
		assertEquals("com.google.android.c2dm.intent.REGISTER", register.getAction());
		assertEquals("push@daldavel.example", register.getStringExtra("sender"));
		assertNotNull(register.getParcelableExtra("app"));

		HubServer server = HubServer.start();
		start(LOGIA);
		// The registration broadcast carries category com.daldavel.HG. The receiver must pass the
		// id on to HubServer's push/register, which maps the id to the request's game value.
		app.sendBroadcast(new Intent("com.google.android.c2dm.intent.REGISTRATION").addCategory("com.daldavel.HG")
				.putExtra("registration_id", "reg-logia"));
		// That call is HTTP off the main thread, so the map is polled rather than read once.
		await(() -> "com.daldavel.HG".equals(server.registrations.get("reg-logia")));

		app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").addCategory("com.daldavel.HG").putExtra("message", "New stage!"));
		// Idling delivers the broadcast. get(0) expects this message's notification to be the
		// first one posted in this test.
		shadowOf(Looper.getMainLooper()).idle();
		Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
		assertEquals("New stage!", shadowOf(notification).getContentText());
		// A component on the saved intent shows that tapping the notification opens an explicit
		// activity.
		assertNotNull(shadowOf(notification.contentIntent).getSavedIntent().getComponent());
	}

	static String notice(Class<? extends Activity> build, Intent intent) throws Exception {
		Activity activity = start(build, intent);
		// The notice is fetched over HTTP in the background. The 500 ms let it arrive, and the
		// idle then runs the dialog that was posted.
		Thread.sleep(500);
		shadowOf(Looper.getMainLooper()).idle();
		// The latest dialog is kept across starts within one test, so a build that shows none
		// still returns the previous build's dialog. The result is null when no dialog was shown
		// or the dialog has no message.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return dialog == null || shadowOf(dialog).getMessage() == null ? null : shadowOf(dialog).getMessage().toString();
	}

	@Test
	public void theNoticeShowsInThePlayersLanguageFromTheChosenServer() throws Exception {
		assertEquals("Double points this weekend!", notice(MainActivityGoogle.class, new Intent()));
		assertEquals("이번 주말 점수 두 배!", notice(com.daldavel.HGFULLOZ.MainActivity.class, new Intent()));
		assertEquals("Notice of the test server", notice(TestServerBuild.class, new Intent()));
		// Without this reset the Korean case would read the English test-server notice recorded by
		// the line before.
		ShadowAlertDialog.reset();
		// HubServer looks up notice.test followed by the requested language. With no such key the
		// answer carries no notice, so no dialog is expected.
		assertNull(notice(TestServerBuild.class, new Intent().putExtra("kor", true)));
	}

	@Test
	public void theAnalyticsSessionStartsAndEndsWithTheBuildsKey() throws Exception {
		// Built with setup here so the controller stays at hand for pause and stop.
		ActivityController<?> build = Robolectric.buildActivity(com.daldavel.hg3d.sixpack.paidfull.oz.kr.andorid.common.MainActivity.class).setup();
		// The first FlurryAgent log line is the session start, carrying the build's API key.
		assertEquals("session start, key ??????????????", ShadowLog.getLogsForTag("FlurryAgent").get(0).msg);
		// Pausing and stopping must end the session, which gives the second log line.
		build.pause().stop();
		assertEquals("session end", ShadowLog.getLogsForTag("FlurryAgent").get(1).msg);
	}

	/** The first dialog that the build shows: its licence check's, shown in onCreate before any notice. */
	static AlertDialog licenceDialog(String build) throws Exception {
		// Clears the dialogs of earlier starts in this test, so get(0) is this build's dialog.
		ShadowDialog.reset();
		start(build);
		return (AlertDialog) ShadowDialog.getShownDialogs().get(0);
	}

	@Test
	public void tStoreLicenceFailsShowsItsErrorAndExits() throws Exception {
		AlertDialog dialog = licenceDialog(MainActivityTStore.class.getName());
		assertTrue(dialog.isShowing());
		assertTrue(shadowOf(dialog).getMessage().toString().startsWith("libARMPlugin.so file이 정상적으로 포함되지 않았습니다."));
		// Cleared just before the wait, so only exits during the wait are counted. The ArmManager
		// used here ends every check at once with state 3.
		exits.clear();
		Thread.sleep(4300);
		// Exactly one exit, status 0, recorded by the security manager instead of ending the JVM.
		assertEquals(List.of(0), exits);
	}

	@Test
	public void samsungLicenceIsRefusedAndOnlyOkLeaves() throws Exception {
		// The Zirconia used here always fails with EZIRCONIA_NOT_PURCHASED, 11, so both messages
		// end in (11).
		String[][] builds = { { GLOBAL_SAMSUNG, "License is invalid (11)" }, { KOREAN_SAMSUNG, "인증 실패 (11)" } };
		for (String[] build : builds) {
			AlertDialog dialog = licenceDialog(build[0]);
			assertEquals(build[1], shadowOf(dialog).getMessage());
			// Back must leave the dialog open; only the positive button may close it.
			dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
			assertTrue(dialog.isShowing());
			dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			// Runs the work the click posted before finishing is checked.
			shadowOf(Looper.getMainLooper()).idle();
			assertTrue(dialog.getOwnerActivity().isFinishing());
		}
	}
}

/*
 * A JUnit test that starts HubServer, launches one store build's activity under Robolectric and
 * lets its background requests finish. It then prints the visible texts of the screen, of any
 * dialog still showing, and every activity the screen started. The activity system property picks
 * the class to run.
 */
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.LinkedHashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import hubserver.HubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs a store build under Robolectric, the Android host here, with the stand-in
 * server running, and prints what its screen shows.
 * mvn -q test -Dtest=Start [-Dactivity=com.daldavel.HG.MainActivityTStore]
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		HubServer.start();
		String name = System.getProperty("activity", "com.daldavel.HG.MainActivityGoogle");
		Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class)).setup().get();
		// Requests run on real threads, so a fixed pause gives them time to answer before idling
		// the main looper runs their posted callbacks.
		Thread.sleep(1000);
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("== " + name + " shows:");
		print(activity.getWindow().getDecorView());
		// A LinkedHashSet keeps the order and lists each dialog only once.
		for (Dialog dialog : new LinkedHashSet<Dialog>(ShadowDialog.getShownDialogs()))
			if (dialog.isShowing()) {
				System.out.println("== a dialog is up:");
				print(dialog.getWindow().getDecorView());
			}
		for (Intent opened; (opened = shadowOf(activity).getNextStartedActivity()) != null;)
			System.out.println("== it opened: " + opened);
	}

	private static void print(View view) {
		// Views that are not visible are skipped along with all their children, and empty texts
		// are not printed.
		if (view.getVisibility() != View.VISIBLE)
			return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			System.out.println(((TextView) view).getText());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i));
	}
}

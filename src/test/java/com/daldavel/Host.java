/*
 * Polls a condition for the tests. Up to 250 times it idles Robolectric's main looper so posted
 * work runs, then checks, sleeping 20 ms between tries. After the last try it throws
 * AssertionError.
 */
package com.daldavel;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Waiting on the main looper for the servers' answers. */
public class Host {

	/** Runs the main looper until the condition holds, for 5 s at most. */
	public static void await(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 250; i++, Thread.sleep(20)) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean())
				return;
		}
		throw new AssertionError("timed out");
	}
}

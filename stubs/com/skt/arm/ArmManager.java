package com.skt.arm;

import android.content.Context;

/**
 * Stand-in for T Store's ARM licence client, a licence server's: it always refuses. No ARM
 * service is installed here, so a check ends with state 3 (no ARM service).
 */
public class ArmManager {

	public int nNetState;
	private ArmListener listener;

	public ArmManager(Context context) {
	}

	public void setArmListener(ArmListener listener) {
		this.listener = listener;
	}

	/**
	 * Ignores appId and sets state 3 at once, unlike T Store's ARM.
	 */
	public void ARM_Plugin_ExecuteARM(String appId) {
		nNetState = 3;
		listener.onArmResult();
	}
}

package com.samsung.zirconia;

import android.app.Activity;

/**
 * Stand-in for Samsung's Zirconia licence check, a store's: it always refuses, as the app is
 * not purchased here.
 */
public class Zirconia {

	public static final int EZIRCONIA_SUCCESS = 0;
	public static final int EZIRCONIA_NOT_PURCHASED = 11;
	public static final int EZIRCONIA_CLIENT_MISMATCH = 21;
	public static final int EZIRCONIA_VERSION_MISMATCH = 22;
	public static final int EZIRCONIA_INVALID_VALUE = 23;
	public static final int EZIRCONIA_CANNOT_CHECKD = 31;
	public static final int EZIRCONIA_LICENSE_MISMATCH = 50;
	public static final int EZIRCONIA_RECEIVE_FAILED = 61;
	public static final int EZIRCONIA_SEND_FAILED = 62;
	public static final int EZIRCONIA_SERVER_MISMATCH = 71;
	public static final int EZIRCONIA_KEY_CREATION_FAILED = 81;
	public static final int EZIRCONIA_APPLICATION_MODIFIED = 82;

	private LicenseCheckListener listener;
	private int error;

	public Zirconia(Activity activity) {
	}

	public void setLicenseCheckListener(LicenseCheckListener listener) {
		this.listener = listener;
	}

	/**
	 * Ignores its flags and never asks a store: it sets 11 and reports invalid at once, unlike
	 * Zirconia.
	 */
	public void checkLicense(boolean a, boolean b) {
		error = EZIRCONIA_NOT_PURCHASED;
		listener.licenseCheckedAsInvalid();
	}

	public int getError() {
		return error;
	}
}

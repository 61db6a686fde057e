package com.samsung.zirconia;

/** Stand-in for Samsung's Zirconia licence check (see Zirconia): told the check's result. */
public interface LicenseCheckListener {
	void licenseCheckedAsValid();

	void licenseCheckedAsInvalid();
}

/*
 * Shows a short toast with the pager's page count; the pager must already have an adapter.
 */
package com.daldavel.hub.api.ui;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.widget.Toast;

/** A short hint that the pages swipe. */
public class ViewPagerGuide {

	public ViewPagerGuide(Activity activity, ViewPager viewPager) {
		Toast.makeText(activity, "Swipe to see all " + viewPager.getAdapter().getCount() + " pages", Toast.LENGTH_SHORT).show();
	}
}

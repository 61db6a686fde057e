/*
 * Hosts the My Info screen as a child activity, started under the key myinfo, whose window becomes
 * this tab's only content.
 */
package com.daldavel.hub.activity;

import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;

/** The "My Info" tab: runs ActivityMyInfoEx inside it, so that its getParent().getParent() is the TabController. */
public class ActivityMyInfoGroup extends ActivityGroup {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getLocalActivityManager().startActivity("myinfo", new Intent(this, ActivityMyInfoEx.class)).getDecorView());
	}
}

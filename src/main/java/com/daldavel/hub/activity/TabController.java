/*
 * Hosts the hub as tabs: one My Info tab, labelled from the app's resources, whose content is the
 * group activity. closeHub finishes this activity and returns to the activity below it, the game.
 */
package com.daldavel.hub.activity;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

import com.daldavel.hub.api.resource.Resource;

/** The hub. Its "My Info" tab holds the group that runs ActivityMyInfoEx. */
public class TabController extends TabActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TabHost tabHost = getTabHost();
		tabHost.addTab(tabHost.newTabSpec("myinfo").setIndicator(getString(Resource.R("R.string.HUB_MYINFO_STATUS_BAR_1")))
				.setContent(new Intent(this, ActivityMyInfoGroup.class)));
	}

	/** Closes the hub, back to the game. */
	public void closeHub() {
		finish();
	}
}

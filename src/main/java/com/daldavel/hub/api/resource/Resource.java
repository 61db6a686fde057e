/*
 * Looks up the hub's resources by name at run time.
 */
package com.daldavel.hub.api.resource;

import android.content.Context;

import com.daldavel.hub.api.CSHubSettings;

/** Finds the hub's resources in the app by name. */
public class Resource {

	/** The id of "R.type.name" in the app's resources. */
	public static int R(String name) {
		String[] parts = name.split("\\.");
		Context context = CSHubSettings.getContext();
		// parts[1] is the type and parts[2] the name, so R.layout.x looks up layout x;
		// getIdentifier returns 0 for an unknown name.
		return context.getResources().getIdentifier(parts[2], parts[1], context.getPackageName());
	}
}

/*
 * A static holder filled by init, which MainActivity calls in onCreate. Until then every getter
 * returns null or false, so init must run before any hub screen, Resource.R lookup or hub request.
 */
package com.daldavel.hub.api;

import android.content.Context;

/** What the game hands the hub: the app, the game's id and the hub server's address. */
public class CSHubSettings {

	private static Context context;
	private static String gameId;
	private static String server;
	private static boolean debugMode;

	/** debugMode: the server is the test hub server. */
	public static void init(Context context, String gameId, String server, boolean debugMode) {
		CSHubSettings.context = context;
		CSHubSettings.gameId = gameId;
		CSHubSettings.server = server;
		CSHubSettings.debugMode = debugMode;
	}

	public static Context getContext() {
		return context;
	}

	public static String getGameId() {
		return gameId;
	}

	public static String getServer() {
		return server;
	}

	public static String getVersionInfo() {
		return "CSHub 1.0";
	}

	public static boolean isDebugMode() {
		return debugMode;
	}
}

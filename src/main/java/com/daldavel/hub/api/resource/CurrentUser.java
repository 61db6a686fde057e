/*
 * Holds one hub profile and fills it from the server's properties. Because it is Serializable, it
 * can travel in an intent; the transient avatar bitmap is left out.
 */
package com.daldavel.hub.api.resource;

import android.graphics.Bitmap;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Properties;

/** A hub user, the logged-in one or a friend: the profile that the hub server gave. */
public class CurrentUser implements Serializable {

	public String uid;
	public String nickname;
	public String comment;
	public ArrayList<String> games = new ArrayList<String>();
	public ArrayList<CurrentUser> friends = new ArrayList<CurrentUser>();
	private transient Bitmap pubavatarBitmap;

	public Bitmap getPubavatarBitmap() {
		return pubavatarBitmap;
	}

	/** Takes the server's profile: uid, nickname, comment, games (ids) and friends (uid:nickname). */
	public void read(Properties profile) {
		uid = profile.getProperty("uid");
		nickname = profile.getProperty("nickname");
		comment = profile.getProperty("comment");
		// read replaces rather than merges: both lists are emptied first, so a shorter answer
		// shrinks them.
		games.clear();
		friends.clear();
		// A missing or empty games value splits into one empty string, which the isEmpty test
		// drops, leaving no games.
		for (String game : profile.getProperty("games", "").split(","))
			if (!game.isEmpty())
				games.add(game);
		for (String entry : profile.getProperty("friends", "").split(","))
			if (!entry.isEmpty()) {
				CurrentUser friend = new CurrentUser();
				// Each entry is split at its first colon, so 7:blue gives uid 7 and nickname blue;
				// an entry with no colon makes substring throw.
				friend.uid = entry.substring(0, entry.indexOf(':'));
				friend.nickname = entry.substring(entry.indexOf(':') + 1);
				friends.add(friend);
			}
	}

	/** A row of a list shows the nickname. */
	@Override
	public String toString() {
		return nickname;
	}
}

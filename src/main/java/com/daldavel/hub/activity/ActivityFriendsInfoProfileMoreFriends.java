/*
 * Reuses the games screen to list the loaded user's friends by nickname instead of game ids.
 */
package com.daldavel.hub.activity;

import java.util.List;

/** Lists all friends of the user passed as "user". */
public class ActivityFriendsInfoProfileMoreFriends extends ActivityFriendsInfoProfileMoreGames {

	@Override
	List<?> rows() {
		return user.friends;
	}
}

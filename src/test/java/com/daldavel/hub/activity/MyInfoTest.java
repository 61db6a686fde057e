/*
 * Drives the hub's My Info screen from the Google build against the local HubServer. Before each
 * test the game starts with an empty CurrentUser, and its Hub button opens TabController.
 * openMyInfo then nests My Info under a group activity under that hub, as the tab does. Logins go
 * through a separately built ActivityLogin, and next reads the screens My Info starts from the
 * application's started-activity queue. Server answers arrive off the main thread, so checks poll
 * with Host.await or idle the main looper.
 */
package com.daldavel.hub.activity;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.daldavel.HG.MainActivityGoogle;
import com.daldavel.HG.R;
import com.daldavel.hub.api.CSHubSettings;
import com.daldavel.hub.api.resource.CurrentUser;
import com.daldavel.hub.internal.CSHubInternal;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import hubserver.HubServer;

import static com.daldavel.Host.await;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyInfoTest {

	/**
	 * The Google build's package id. At login HubServer puts the request's game first in the
	 * user's games unless it is already listed, which is why it is games item 0.
	 */
	static final String GOOGLE = "com.daldavel.heavygunner.normal.paidfull.google.global.android.common";

	Application app = RuntimeEnvironment.getApplication();
	HubServer server;
	MainActivityGoogle game;
	TabController hub;
	ActivityMyInfoGroup group;
	ActivityController<ActivityMyInfoEx> controller;
	ActivityMyInfoEx myInfo;

	/** The game starts, nobody is logged in, and its Hub button opens the hub. */
	@Before
	public void startGame() throws Exception {
		// Returns the running server if there is one. Its data and loggedIn are the very objects
		// these tests edit and read.
		server = HubServer.start();
		// An empty CurrentUser, so no one is logged in when the game starts.
		CSHubInternal.getInstance().setCurrentUser(new CurrentUser());
		game = Robolectric.buildActivity(MainActivityGoogle.class).setup().get();
		// clickHub only queues an intent. The hub is then built from that intent, so it gets
		// whatever extras the game put in it.
		game.clickHub(null);
		hub = Robolectric.buildActivity(TabController.class, shadowOf(game).getNextStartedActivity()).setup().get();
	}

	/** My Info inside the hub's group, as the "My Info" tab runs it. */
	void openMyInfo() {
		// The group is only created, not set up: it serves as a parent, and its own parent is the
		// hub.
		group = Robolectric.buildActivity(ActivityMyInfoGroup.class).get();
		shadowOf(group).setParent(hub);
		controller = Robolectric.buildActivity(ActivityMyInfoEx.class);
		// The parent must be set before setup, so My Info already has the group as its parent
		// while it is created.
		shadowOf(controller.get()).setParent(group);
		myInfo = controller.setup().get();
	}

	/** Back on My Info after another screen: it refreshes a second later. */
	void comeBack() throws Exception {
		// Runs the lifecycle of leaving and returning. The idle then runs the refresh that was
		// posted for one second later.
		controller.pause().stop().restart().start().resume();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	static ActivityLogin login(String nickname, String password) throws Exception {
		ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
		((EditText) login.findViewById(R.id.hub_login_nickname)).setText(nickname);
		((EditText) login.findViewById(R.id.hub_login_password)).setText(password);
		// Reset so the await below sees only this attempt's toast.
		ShadowToast.reset();
		login.clickLogin(null);
		// Success finishes the screen. A failure shows a toast instead, such as HubServer's Wrong
		// nickname or password.
		await(() -> login.isFinishing() || ShadowToast.getLatestToast() != null);
		return login;
	}

	String text(int id) {
		return ((TextView) myInfo.findViewById(id)).getText().toString();
	}

	<T extends android.app.Activity> T next(Class<T> screen) {
		// Takes the next started activity off the application's queue, so each call checks a
		// different start.
		Intent intent = shadowOf(app).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	@Test
	public void theHubAsksForLoginThenShowsTheUser() throws Exception {
		openMyInfo();
		// Paused, as it is when the login screen covers it.
		controller.pause();
		// My Info with nobody logged in must have started the login screen.
		next(ActivityLogin.class);
		// HubServer finds alice by nickname and compares the password. A mismatch answers an error
		// and logs no one in.
		assertFalse(login("alice", "wrong").isFinishing());
		assertEquals("Wrong nickname or password", ShadowToast.getTextOfLatestToast());
		assertTrue(login("alice", "apple").isFinishing());
		comeBack();
		// Polled because the profile arrives over HTTP after the refresh.
		await(() -> text(R.id.navigationTitle).equals("alice"));
		assertEquals("alice", text(R.id.hub_username));
		assertEquals("Top gunner", text(R.id.hub_comment));
		assertEquals(R.drawable.icon, shadowOf(((ImageView) myInfo.findViewById(R.id.iv_public)).getDrawable()).getCreatedFromResId());
		assertEquals("CSHub 1.0", text(R.id.hub_version));
		ViewPager pager = (ViewPager) myInfo.findViewById(R.id.hub_viewpager_myinfo);
		assertEquals("My Info", pager.getAdapter().getPageTitle(0));
		assertEquals("Games", pager.getAdapter().getPageTitle(1));
		// The third title is built from the logged-in user's nickname.
		assertEquals("Friends of alice", pager.getAdapter().getPageTitle(2));
	}

	@Test
	public void onTheTestHubServerTheVersionSaysDebugMode() throws Exception {
		// Points the hub at its test server with the flag set. The version line then gets the
		// DEBUG MODE prefix, with two spaces before CSHub.
		CSHubSettings.init(app, GOOGLE, app.getString(R.string.hub_server_test), true);
		openMyInfo();
		assertEquals("DEBUG MODE  CSHub 1.0", text(R.id.hub_version));
	}

	/** Lays the list out as a screen would: its last row shows, so it asks for more. */
	static void scrollToEnd(ListView list) {
		// A 480 by 4000 pixel exact size is tall enough that, once laid out, the list's last row
		// is on screen.
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 4000);
	}

	@Test
	public void theListsShowThreeAndGrowAtTheirEnd() throws Exception {
		login("alice", "apple");
		openMyInfo();
		// HubServer cuts games and friends to the counts the request asks for. So 3, and later 5,
		// are the counts the screen requests, given that alice has at least five of each.
		await(() -> myInfo.gamesAdapter.getCount() == 3 && myInfo.friendsAdapter.getCount() == 3);
		assertEquals(GOOGLE, myInfo.gamesAdapter.getItem(0));
		assertEquals("bob", myInfo.friendsAdapter.getItem(0).nickname);
		scrollToEnd(myInfo.gamesListView);
		await(() -> myInfo.gamesAdapter.getCount() == 5);
		scrollToEnd(myInfo.friendsListView);
		await(() -> myInfo.friendsAdapter.getCount() == 5);
	}

	@Test
	public void comingBackShowsWhatChangedOnTheServer() throws Exception {
		login("bob", "banana");
		openMyInfo();
		// Written straight into HubServer's data with no HTTP, so only a fresh profile request can
		// show it. Key 2 expects bob's uid to be 2.
		server.data.setProperty("2.comment", "Changed on the server");
		comeBack();
		await(() -> text(R.id.hub_comment).equals("Changed on the server"));
	}

	@Test
	public void logoutEndsTheSessionOnceAndShowsLogin() throws Exception {
		login("carol", "cherry");
		openMyInfo();
		// HubServer's login adds the uid to loggedIn, and carol's uid is 3.
		assertTrue(server.loggedIn.contains("3"));
		myInfo.clickBtnLogout(null);
		// A second click while the first logout is running must not log out again.
		myInfo.clickBtnLogout(null);
		// Waits until the client has no user and the logging-out flag is cleared.
		await(() -> !CSHubInternal.getInstance().isUserLoggedIn() && !myInfo.loggingOut);
		assertFalse(server.loggedIn.contains("3"));
		// Exactly one login screen is started; after the wait and idle no second one may follow.
		next(ActivityLogin.class);
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void backClosesTheHub() throws Exception {
		login("alice", "apple");
		openMyInfo();
		// The KeyEvent is null, so only the key code is passed.
		myInfo.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
		// Back finishes the hub, My Info's parent's parent, and not the game beneath it.
		assertTrue(hub.isFinishing());
		assertFalse(game.isFinishing());
	}

	@Test
	public void theAvatarOpensTheAlbum() throws Exception {
		login("alice", "apple");
		openMyInfo();
		myInfo.findViewById(R.id.iv_public).performClick();
		assertEquals(Intent.ACTION_PICK, shadowOf(app).getNextStartedActivity().getAction());
	}

	@Test
	public void editCommentSavesItOnTheServer() throws Exception {
		login("dave", "date");
		openMyInfo();
		myInfo.clickEditComment(null);
		// Checks that the started screen is the comment editor and builds it from that intent.
		ActivityAccountEditComment edit = next(ActivityAccountEditComment.class);
		// The editor opens on dave's current comment, as stored on the server.
		assertEquals("Old comment", edit.editText.getText().toString());
		edit.editText.setText("New comment");
		edit.clickSave(null);
		// Saving is an HTTP update, so the test waits for the editor to finish.
		await(edit::isFinishing);
		// uid 4 is dave. HubServer's update writes the field straight into its data.
		assertEquals("New comment", server.data.getProperty("4.comment"));
		comeBack();
		assertEquals("New comment", text(R.id.hub_comment));
	}

	@Test
	public void editInfoSavesTheNicknameAndRefusesAnEmptyOne() throws Exception {
		login("erin", "elder");
		openMyInfo();
		myInfo.clickEditInfo(null);
		ActivityMyInfoEdit edit = next(ActivityMyInfoEdit.class);
		assertEquals("erin", edit.editText.getText().toString());
		// For an empty nickname HubServer's update answers this error and keeps the old name, and
		// the client shows the error as a toast.
		edit.editText.setText("");
		ShadowToast.reset();
		edit.clickSave(null);
		await(() -> ShadowToast.getLatestToast() != null);
		assertEquals("The nickname can't be empty", ShadowToast.getTextOfLatestToast());
		// Still erin on the server, so nothing was saved.
		assertEquals("erin", server.data.getProperty("5.nickname"));
		edit.editText.setText("erin2");
		edit.clickSave(null);
		await(edit::isFinishing);
		assertEquals("erin2", server.data.getProperty("5.nickname"));
		comeBack();
		assertEquals("erin2", text(R.id.hub_username));
	}

	@Test
	public void clubAndWallOpenInTheBrowser() throws Exception {
		login("alice", "apple");
		openMyInfo();
		myInfo.clickGotoClub(null);
		// Item 0 of the chooser opens the browser on HubServer's live hub path with alice's uid,
		// 1.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		assertEquals("http://127.0.0.1:18080/live/hub/club?uid=1", shadowOf(app).getNextStartedActivity().getDataString());
		myInfo.clickGotoWall(null);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		assertEquals("http://127.0.0.1:18080/live/hub/wall?uid=1", shadowOf(app).getNextStartedActivity().getDataString());
	}

	@Test
	public void moreFriendsAndMoreGamesListThemAll() throws Exception {
		login("alice", "apple");
		openMyInfo();
		myInfo.clickMoreFriends(null);
		ActivityFriendsInfoProfileMoreFriends friends = next(ActivityFriendsInfoProfileMoreFriends.class);
		// More friends lists every friend, five here, against the three on My Info.
		await(() -> friends.adapter.getCount() == 5);
		myInfo.clickMoreGames(null);
		ActivityFriendsInfoProfileMoreGames games = next(ActivityFriendsInfoProfileMoreGames.class);
		await(() -> games.adapter.getCount() == 5);
	}

	@Test
	public void rowsOpenTheGamesStorePageAndTheFriendsGames() throws Exception {
		login("alice", "apple");
		openMyInfo();
		await(() -> myInfo.friendsAdapter.getCount() == 3);
		// Clicked with a null view. Row 0 is GOOGLE, so the market page for that id opens.
		myInfo.gamesListView.performItemClick(null, 0, 0);
		assertEquals("market://details?id=" + GOOGLE, shadowOf(app).getNextStartedActivity().getDataString());
		// A friend row opens that friend's games, here bob's, and he has one game.
		myInfo.friendsListView.performItemClick(null, 0, 0);
		ActivityFriendsInfoProfileMoreGames games = next(ActivityFriendsInfoProfileMoreGames.class);
		assertEquals("bob", games.user.nickname);
		await(() -> games.adapter.getCount() == 1);
	}
}

/*
 * Shows the logged-in user's own hub profile: a header with nickname, comment and avatar, plus a
 * three-page ViewPager holding an info page, a games list and a friends list. onCreate reads
 * CurrentUser from the CSHubInternal singleton, wires the views, starts LoadProfileTask on its own
 * thread and gives each list an adapter and a scroll listener with a load-more callback. onResume
 * refreshes the header from CurrentUser, or shows login when nobody is logged in; onResume and
 * onPause each post a refresh task to the hub's main handler one second later. Back closes the
 * whole hub.
 */
package com.daldavel.hub.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.PagerTitleStrip;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.daldavel.hub.api.CSHubSettings;
import com.daldavel.hub.api.async.AsyncFriendProfile;
import com.daldavel.hub.api.async.AsyncLogout;
import com.daldavel.hub.api.resource.CurrentUser;
import com.daldavel.hub.api.resource.Resource;
import com.daldavel.hub.api.ui.ViewChanger;
import com.daldavel.hub.api.ui.ViewPagerGuide;
import com.daldavel.hub.api.ui.dynimicloading.OnScrollListenerForListView;
import com.daldavel.hub.internal.CSHubInternal;
import com.daldavel.hub.util.Util;

public class ActivityMyInfoEx extends HubActivity {
	public static final int CODE_PRIVATE_AVATAR_CROP_FROM_CAMERA = 7;
	public static final int CODE_PRIVATE_AVATAR_PICK_FROM_ALBUM = 6;
	public static final int CODE_PRIVATE_AVATAR_PICK_FROM_CAMERA = 5;
	public static final int CODE_PUBLIC_AVATAR_CROP_FROM_CAMERA = 4;
	public static final int CODE_PUBLIC_AVATAR_PICK_FROM_ALBUM = 3;
	public static final int CODE_PUBLIC_AVATAR_PICK_FROM_CAMERA = 2;
	public static final int CODE_PUBLIC_AVATAR_PICK_FROM_GAME_CHARACTER = 1;
	/**
	 * Static, so shared by every instance; onCreate replaces the starting 76 with a value based on
	 * screen density.
	 */
	private static int cellHeight = 76;

	private ViewPager viewPager;
	private PagerTitleStrip titleStrip;

	ListView gamesListView;
	ListView friendsListView;

	TextView titleText;
	ImageView avatarImage;

	ViewPagerGuide viewPagerGuide;

	ProfileGamesListViewAdapter gamesAdapter;
	ViewChanger gamesViewChanger;
	private OnScrollListenerForListView gamesScrollListener;

	ProfileFriendsListViewAdapter friendsAdapter;
	ViewChanger friendsViewChanger;
	private OnScrollListenerForListView friendsScrollListener;
	private MyInfoPagerAdapter pagerAdapter;
	private TextView usernameText;
	private TextView commentText;

	int pageSize = 10;
	
	/**
	 * Builds a grey title label from dp sizes turned into pixels: at density 2.0 the top padding
	 * is 60 px, side padding 40 px and text 20 px, set in PX units so the user's font scale does
	 * not change it.
	 */
	final TextView createTitleView(Context context, String title) {
		int topPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, getResources().getDisplayMetrics());
		int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
		int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
		
		TextView view = new TextView(context);
		view.setText(title);
		view.setTextColor(ColorStateList.valueOf(0xFF898989));
		view.setGravity(Gravity.TOP);
		view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
		view.setPadding(padding, topPadding, padding, 0);
		return view;
	}

	/**
	 * Makes a page fill the pager and pushes its content 30 dp down, matching the list pages.
	 */
	private void padView(View view) {
		int topPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, getResources().getDisplayMetrics());
		view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		view.setPadding(0, topPadding, 0, 0);
	}
	
	/**
	 * Gives a list page the same 30 dp top offset as the info page, removes dividers and the
	 * selection highlight, and sets a zero cache colour hint so the background shows through while
	 * scrolling.
	 */
	private void styleListView(ListView view) {
		int topPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, getResources().getDisplayMetrics());
		view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		view.setPadding(0, topPadding, 0, 0);
		view.setDivider(null);
		view.setCacheColorHint(0);
		view.setDrawSelectorOnTop(false);
		view.setSelector(android.R.color.transparent);
		view.setFocusable(false);
	}

	@Override
	void handleActivityResult(int requestCode, int resultCode, Intent data) {

	}

	/**
	 * loggingOut keeps repeated taps from starting a second logout; nothing in this class sets it
	 * back to false.
	 */
	public void clickBtnLogout(View view) {
		if (!loggingOut) {
			doLogout();
				loggingOut = true;
		}
	}
	
	public void clickEditComment(View view) {
		startActivity(new Intent(getParent(), ActivityAccountEditComment.class));
	}

	public void clickEditInfo(View view) {
		startActivity(new Intent(this, ActivityMyInfoEdit.class));
	}

	
	/**
	 * Offers a single option, opening in a browser, in a single-choice dialog built on the parent
	 * activity; -1 means no item starts checked, and OpenClubListener handles the tap.
	 */
	public void clickGotoClub(View view) {
		String[] options = new String[] { getString(Resource.R("R.string.HUB_OPEN_AT_BROWSER")) };
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.select_dialog_item, options);
		AlertDialog.Builder alt_bld = new AlertDialog.Builder(getParent());
		alt_bld.setSingleChoiceItems(adapter, -1, new OpenClubListener(this));
		AlertDialog alert = alt_bld.create();
		alert.show();
	}
	
	/**
	 * Same dialog as clickGotoClub, but the tap goes to OpenWallListener.
	 */
	public void clickGotoWall(View view) {
		String[] options = new String[] { getString(Resource.R("R.string.HUB_OPEN_AT_BROWSER")) };
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.select_dialog_item, options);
		AlertDialog.Builder alt_bld = new AlertDialog.Builder(getParent());
		alt_bld.setSingleChoiceItems(adapter, -1, new OpenWallListener(this));
		AlertDialog alert = alt_bld.create();
		alert.show();
	}

	public void clickMoreFriends(View view) {

		final CurrentUser currentUser = CSHubInternal.getInstance().getCurrentUser();
		final Intent intent = new Intent(getParent(), ActivityFriendsInfoProfileMoreFriends.class);

		// The user object travels as the "user" extra, so CurrentUser must be Serializable or
		// Parcelable for putExtra to accept it.
		intent.putExtra("user", currentUser);

		getParent().startActivity(intent);
	}
	
	public void clickMoreGames(View view) {

		final CurrentUser currentUser = CSHubInternal.getInstance().getCurrentUser();
		final Intent intent = new Intent(getParent(), ActivityFriendsInfoProfileMoreGames.class);

		intent.putExtra("user", currentUser);
		
		getParent().startActivity(intent);
	}

	
	boolean loggingOut = false;
	/**
	 * LogoutUiRunnable is queued for the UI thread, or run at once when called from it, before
	 * AsyncLogout sends the request with LogoutCallback.
	 */
	public void doLogout() {
		
		runOnUiThread(new LogoutUiRunnable(this));
		new AsyncLogout(this, new LogoutCallback(this,this)).request();
	}
	
	/**
	 * This screen sits two levels inside parent activities, so the grandparent is cast to
	 * TabController and the whole hub is closed, not just this page.
	 */
	@Override
	public void onBackPressed() {
		((TabController) getParent().getParent()).closeHub();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The theme is set before super.onCreate and setContentView so the inflated views pick it
		// up.
		setTheme(Resource.R("R.style.HubTheme"));
		super.onCreate(savedInstanceState);
		this.setContentView(Resource.R("R.layout.hub_activity_my_info_ex"));
		
		// 52 dp in pixels, truncated, plus 3: at density 1.5 that is 78 + 3 = 81.
		cellHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 52, getResources().getDisplayMetrics()) + 3;
		CSHubInternal.log("myinfo", "cell height is :"+cellHeight);
		// Precondition: a user is logged in, since the nickname is read from this object right
		// away and a null here would throw.
		final CurrentUser currentUser = CSHubInternal.getInstance().getCurrentUser();

			titleText = (TextView) this.findViewById(Resource.R("R.id.navigationTitle"));
			titleText.setText(currentUser.nickname);
	
			avatarImage = (ImageView) this.findViewById(Resource.R("R.id.iv_public"));
			usernameText = (TextView) this.findViewById(Resource.R("R.id.hub_username"));
			commentText = (TextView) this.findViewById(Resource.R("R.id.hub_comment"));

			usernameText.setText(currentUser.nickname);
			commentText.setText(currentUser.comment);

			// LoadProfileTask runs on a plain background thread, so any view change it makes must
			// be posted back to the UI thread.
			new Thread(new LoadProfileTask(this)).start();
	
			avatarImage.setOnClickListener(new AvatarClickListener(this));
	
			viewPager = (ViewPager) this.findViewById(Resource.R("R.id.hub_viewpager_myinfo"));
			titleStrip = (PagerTitleStrip) this.findViewById(Resource.R("R.id.hub_pagertitlestrip_myinfo"));
			// instantiateItem reads gamesListView and friendsListView, which are created below, so
			// both must be assigned before the pager first builds its pages.
			pagerAdapter = new MyInfoPagerAdapter();
			viewPager.setAdapter(pagerAdapter);
	
			gamesListView = new ListView(this);
			friendsListView = new ListView(this);

		
			styleListView(gamesListView);
			styleListView(friendsListView);
		
			gamesViewChanger = (ViewChanger) this.findViewById(Resource.R("R.id.vf_more_games"));
			friendsViewChanger = (ViewChanger) this.findViewById(Resource.R("R.id.vf_more_friends"));
			
			gamesAdapter = new ProfileGamesListViewAdapter(this);
			friendsAdapter = new ProfileFriendsListViewAdapter(this);

			gamesScrollListener = new OnScrollListenerForListView(this, gamesListView, new GamesLoadMoreCallback(this));
			gamesListView.setOnScrollListener(gamesScrollListener);
			gamesListView.setAdapter(gamesAdapter);
	
			friendsScrollListener = new OnScrollListenerForListView(this, friendsListView, new FriendsLoadMoreCallback(this));
			friendsListView.setOnScrollListener(friendsScrollListener);
			friendsListView.setAdapter(friendsAdapter);
			gamesListView.setOnItemClickListener(new GamesItemClickListener(this));
			friendsListView.setOnItemClickListener(new FriendsItemClickListener(this));
	
			viewPagerGuide = new ViewPagerGuide(this, viewPager);
		
	}

	@Override
	protected void onDestroy() {
		// The adapters are released and the view tree recycled before super.onDestroy, while the
		// window still exists.
		titleText = null;
		avatarImage = null;
		gamesAdapter.destroy();
		friendsAdapter.destroy();
		Util.recursiveRecycle(this.getWindow().getDecorView());
		super.onDestroy();
	}

	/**
	 * Every key is reported as handled; only back does anything, routing to onBackPressed to close
	 * the hub.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			onBackPressed();
			break;
		default:
			break;
		}
		return true;
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		
		super.onNewIntent(intent);
	
		if(intent.getBooleanExtra("refresh",false))
		{
			CSHubInternal.getInstance().getCurrentUser();
			intent.getStringExtra("target");
		}
	}
	/**
	 * Requests the current user's own profile by passing that user's uid to AsyncFriendProfile;
	 * ProfileRefreshCallback receives the result.
	 */
	public void refreshProfile()
	{
		AsyncFriendProfile async = new AsyncFriendProfile(this, new ProfileRefreshCallback(this));
		CurrentUser currentUser = CSHubInternal.getInstance().getCurrentUser();
		async.request(currentUser, currentUser.uid, 3, 3);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// The refresh runs one second later on the hub's main handler, after this activity has
		// already paused.
		CSHubInternal.getInstance().getMainHandler().postDelayed(new PauseRefreshRunnable(this), 1000);

	}
	
	@Override
	protected void onRestart() {
		
		super.onRestart();
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	protected void onResume() {
		
		super.onResume();
		// With no logged-in user the login screen is shown and the header keeps its old text.
		if ( CSHubInternal.getInstance().isUserLoggedIn() == false){
			runOnUiThread(new ShowLoginRunnable(this));
		}
		else
		{
			CurrentUser currentUser = CSHubInternal.getInstance().getCurrentUser();
			if(usernameText!=null)
			{
				usernameText.setText(currentUser.nickname);
			}
			
			if(commentText!=null)
			{
				commentText.setText(currentUser.comment);
			}

			// The avatar bitmap is read here and handed to UpdateAvatarRunnable, which applies it
			// on the UI thread.
			Bitmap bitmap = currentUser.getPubavatarBitmap();
			
			runOnUiThread(new UpdateAvatarRunnable(this,bitmap));
		}
		

		// Posted whether or not a user is logged in, one second after resume.
		CSHubInternal.getInstance().getMainHandler().postDelayed(new ResumeRefreshTask(this), 1000);

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onStart() {
		
		super.onStart();
		// Only logs whether a logged-in user arrived with the isUILogin extra set; no state
		// changes.
		if(CSHubInternal.getInstance().isUserLoggedIn() && getIntent().getBooleanExtra("isUILogin", false)) {
			CSHubInternal.log("myinfo","isUILogin true");
		}else {
			CSHubInternal.log("myinfo","isUILogin false");
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
	}


	/**
	 * Serves three fixed pages: index 0 is the info page, 1 the games list, 2 the friends list.
	 */
	private class MyInfoPagerAdapter extends PagerAdapter {

		private int pageCount = 3;
		private int infoPageIndex = 0;
		private int gamesPageIndex = 1;
		private int friendsPageIndex = 2;

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
				// The list views are kept and added again later, and a view can have only one
				// parent, so removing it here lets instantiateItem add it back.
				container.removeView((View)object);
		}

		@Override
		public int getCount() {
			return pageCount;
		}

		@Override
		public int getItemPosition(Object object) {
			// POSITION_NONE makes notifyDataSetChanged drop and rebuild every page, which also
			// refreshes the nickname in the friends title.
			return POSITION_NONE;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			String title = "";
			if (position == infoPageIndex) {
				title = getString(Resource.R("R.string.HUB_MYINFO_STATUS_BAR_1"));
			} else if (position == gamesPageIndex) {
				title = getString(Resource.R("R.string.HUB_MYINFO_STATUS_BAR_2"));
			} else if (position == friendsPageIndex) {
				title = getString(Resource.R("R.string.HUB_MYINFO_STATUS_BAR_3"), CSHubInternal.getInstance().getCurrentUser().nickname);
			}
			return title;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {

			View v = null;

			if (position == infoPageIndex) {
				
				// The info page is inflated anew each time; in debug mode its version text gets a
				// "DEBUG MODE" prefix and is set to 15 sp.
				v = View.inflate(ActivityMyInfoEx.this, Resource.R("R.layout.hub_custom_view_myinfo"), null);
				TextView version = (TextView) v.findViewById(Resource.R("R.id.hub_version"));
				version.setText(CSHubSettings.getVersionInfo());
				if (CSHubSettings.isDebugMode()) {
					version.setTextSize(15);
					version.setText("DEBUG MODE  "+version.getText());
				}
				padView(v);
				container.addView(v, 0);
			} else if (position == gamesPageIndex) {
			
				v = gamesListView;
				container.addView(v, 0);
			
			} else if (position == friendsPageIndex) {
				v = friendsListView;
				container.addView(v, 0);
				
			}

			

			// The page view itself is the key object, which isViewFromObject matches by identity.
			return v;


		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
	}
}

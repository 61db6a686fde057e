package com.daldavel.hub.api.ui.dynimicloading;

import android.app.Activity;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * Asks for more rows when the list is scrolled to its last row: once, and again only after the
 * list has changed its length.
 */
public class OnScrollListenerForListView implements AbsListView.OnScrollListener {

	private final Runnable loadMore;
	/**
	 * The row count at the last request; -1 means nothing has been asked yet.
	 */
	private int askedAt = -1;

	public OnScrollListenerForListView(Activity activity, ListView listView, Runnable loadMore) {
		this.loadMore = loadMore;
	}

	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// With 20 rows and rows 12 to 19 visible, 12 + 8 >= 20, so it asks once and records 20.
		// Further scrolling at 20 rows does nothing until an answer changes the count. An empty
		// list never asks.
		if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount && totalItemCount != askedAt) {
			askedAt = totalItemCount;
			loadMore.run();
		}
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}

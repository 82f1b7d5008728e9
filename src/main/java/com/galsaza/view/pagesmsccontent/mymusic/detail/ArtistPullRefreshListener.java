/*
 * Handles pull gestures for ArtistDetailFragment. Callback a only ends the refresh state without
 * reloading; callback b calls loadData, which fetches the next page and merges it into the list.
 */
package com.galsaza.view.pagesmsccontent.mymusic.detail;

import com.pulltolist.pulltorefresh.PullToRefreshLayout;

final class ArtistPullRefreshListener implements com.pulltolist.pulltorefresh.e {
	@Override
	public void a(PullToRefreshLayout pullToRefreshLayout) {
		pullToRefreshLayout.refreshCompleted();
	}
	
	@Override
	public void b(PullToRefreshLayout pullToRefreshLayout) {
		owner.loadData();
	}
	
	ArtistPullRefreshListener(ArtistDetailFragment fragment) {
		owner=fragment;
	}
	
	final ArtistDetailFragment owner;
}

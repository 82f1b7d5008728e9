/*
 * Handles pull gestures for ArtistDetailsFragment. Callback a only ends the refresh state and
 * reloads nothing; callback b asks the fragment to load its data again.
 */
package com.galsaza.view.pagesmsccontent.mymusic.detail;

import com.pulltolist.pulltorefresh.PullToRefreshLayout;

final class AlbumPullRefreshListener implements com.pulltolist.pulltorefresh.e {
	@Override
	public void a(PullToRefreshLayout pullToRefreshLayout) {
		pullToRefreshLayout.refreshCompleted();
	}
	
	@Override
	public void b(PullToRefreshLayout pullToRefreshLayout) {
		owner.loadData();
	}
	
	AlbumPullRefreshListener(ArtistDetailsFragment fragment) {
		owner=fragment;
	}
	final ArtistDetailsFragment owner;
}

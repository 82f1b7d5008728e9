/*
 * Answers pull-to-refresh and load-more gestures by marking them complete at once, so the
 * indicators close without any new tracks being fetched.
 */
package com.galsaza.view.pagesmsccontent.tidal.tracks;

import com.pulltolist.pulltorefresh.OnRefreshListener;
import com.pulltolist.pulltorefresh.PullToRefreshLayout;

final class PullRefreshListener implements OnRefreshListener {
	final TidalTracksFragment fragment;
	
	PullRefreshListener(TidalTracksFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
		pullToRefreshLayout.refreshCompleted();
	}

	@Override
	public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
		pullToRefreshLayout.loadmoreCompleted();
		}
}

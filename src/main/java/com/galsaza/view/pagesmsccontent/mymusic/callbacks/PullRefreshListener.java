package com.galsaza.view.pagesmsccontent.mymusic.callbacks;

import com.pulltolist.pulltorefresh.PullToRefreshLayout;
import com.galsaza.view.pagesmsccontent.mymusic.TrackListFragment;

//刷新和加载(空)
final class PullRefreshListener implements
		com.pulltolist.pulltorefresh.e {
	PullRefreshListener(TrackListFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Both pull callbacks only end their pull (refresh or load-more), so a pull never loads data.
	 */
	@Override
	public final void a(PullToRefreshLayout pullToRefreshLayout) {
		pullToRefreshLayout.refreshCompleted();
	}

	@Override
	public final void b(PullToRefreshLayout pullToRefreshLayout) {
		// Uses the layout passed in, not the fragment's field.
		pullToRefreshLayout.loadmoreCompleted();
	}

	final TrackListFragment fragment;
}

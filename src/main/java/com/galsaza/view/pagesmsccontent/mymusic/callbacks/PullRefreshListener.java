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
	 * Both pull callbacks only end the load-more state, so a pull never loads data.
	 */
	@Override
	public final void a(PullToRefreshLayout pullToRefreshLayout) {
		fragment.refreshLayout.loadmoreCompleted();
	}

	@Override
	public final void b(PullToRefreshLayout pullToRefreshLayout) {
		// Uses the layout passed in, not the fragment's field.
		pullToRefreshLayout.loadmoreCompleted();
	}

	final TrackListFragment fragment;
}

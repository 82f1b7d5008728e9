/*
 * Handles pulls on the album list: a pull-down ends at once without reloading, and a pull-up posts
 * LoadNextPageRunnable to the handler.
 */
package com.galsaza.view.pagesmsccontent.album;

import com.pulltolist.pulltorefresh.OnRefreshListener;
import com.pulltolist.pulltorefresh.PullToRefreshLayout;

final class PullToRefreshListener implements OnRefreshListener {
	final AlbumFragment fragment;

	PullToRefreshListener(AlbumFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onPullDownRefresh(PullToRefreshLayout pullToRefreshLayout) {
		pullToRefreshLayout.refreshCompleted();
	}

	@Override
	public final void onPullUpLoadMore(PullToRefreshLayout pullToRefreshLayout) {
		if (fragment.handler != null) {
			// Nothing happens if the handler is null.
			fragment.handler.post(new LoadNextPageRunnable(this));
		}
	}
}

/*
 * Handles pulls on an AnchorDetailFragment list. A pull-down stops image loading and ends the
 * refresh immediately, while a pull-up asks for the next page.
 */
package com.galsaza.view.pagesmsccontent.album;

import com.pulltolist.pulltorefresh.OnRefreshListener;
import com.pulltolist.pulltorefresh.PullToRefreshLayout;

final class ListPullToRefreshListener implements OnRefreshListener {

	final AnchorDetailFragment fragment;

	ListPullToRefreshListener(AnchorDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onPullDownRefresh(PullToRefreshLayout pullToRefreshLayout) {
		AnchorDetailFragment.stopImageLoading(fragment);
		pullToRefreshLayout.refreshCompleted();
		// Marks the adapter not busy after loading is stopped.
		fragment.adapter.setBusy(false);
	}

	@Override
	public final void onPullUpLoadMore(PullToRefreshLayout pullToRefreshLayout) {
		// The page advances only when hasData is set; otherwise loadData asks for the same page
		// again.
		if (fragment.hasData) {
			fragment.page++;
		}
		fragment.loadData();
	}
}

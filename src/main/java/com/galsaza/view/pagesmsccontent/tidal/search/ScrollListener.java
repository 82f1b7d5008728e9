/*
 * Ties the results list's scroll state to image loading; per-frame scroll positions are ignored.
 */
package com.galsaza.view.pagesmsccontent.tidal.search;

import android.widget.AbsListView;

/**
 * Scrolling the results: covers wait while the list flies and load once it rests.
 */
final class ScrollListener implements AbsListView.OnScrollListener {
	final TidalSearchFragment fragment;

	ScrollListener(TidalSearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int state) {
		// On a fling, the fragment's image requests are cancelled; on idle, invalidateViews
		// redraws every visible row. Touch scrolling changes nothing.
		if (state == SCROLL_STATE_FLING) {
			fragment.cancelImageRequests();
		} else if (state == SCROLL_STATE_IDLE) {
			view.invalidateViews();
		}
	}

	@Override
	public final void onScroll(AbsListView view, int first, int visible, int total) {
	}
}

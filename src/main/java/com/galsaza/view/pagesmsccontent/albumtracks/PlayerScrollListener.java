/*
 * Keeps the host informed of which rows of the album tracks list are visible, and starts icon
 * loading for exactly that range once scrolling stops.
 */
package com.galsaza.view.pagesmsccontent.albumtracks;

import android.widget.AbsListView;

final class PlayerScrollListener implements AbsListView.OnScrollListener {
	final AlbumTracksFragment host;

	PlayerScrollListener(AlbumTracksFragment host) {
		this.host = host;
	}

	@Override
	public final void onScroll(AbsListView listView, int position, int visible, int total) {
		// headerWidth holds the first visible index and headerHeight the index just past the last
		// visible one; first 5 with 8 visible gives 5 and 13.
		host.headerWidth = position;
		host.headerHeight = position + visible;
	}

	@Override
	public final void onScrollStateChanged(AbsListView listView, int scrollState) {
		host.adapter.setScrolling(true);

		// Icons load only for the visible range once scrolling
		// stops.
		if (scrollState == SCROLL_STATE_IDLE) {
			host.loadVisibleImages(host.headerWidth, host.headerHeight);
		}
	}
}

/*
 * Pull-to-refresh callbacks for the album tracks list. One completes the refresh at once and stops
 * image work; the other advances the page and reloads.
 */
package com.galsaza.view.pagesmsccontent.albumtracks;

import com.pulltolist.pulltorefresh.PullToRefreshLayout;
import com.pulltolist.pulltorefresh.e;

final class PlayerRefreshListener implements e {
	final AlbumTracksFragment host;

	PlayerRefreshListener(AlbumTracksFragment host) {
		this.host = host;
	}

	@Override
	public final void a(PullToRefreshLayout pullToRefreshLayout) {
		pullToRefreshLayout.refreshCompleted();
		host.cancelImageLoading();
		host.adapter.setScrolling(false);
	}

	@Override
	public final void b(PullToRefreshLayout pullToRefreshLayout) {
		// Without more data the page stays where it is, so loadTracks asks for the same page
		// again; with more data, page 3 becomes 4 before the load.
		if (host.hasMore) {
			host.page = host.page + 1;
		}

		host.loadTracks();
	}
}

/*
 * Pull-to-refresh callbacks for the genre album list. One completes immediately. The other fetches
 * the next page while hasMore is set, or ends the refresh when there is nothing more to load.
 */
package com.galsaza.view.pagesmsccontent.xmlyalbum;

import com.pulltolist.pulltorefresh.PullToRefreshLayout;
import com.pulltolist.pulltorefresh.e;

final class AlbumRefreshListener implements e {
	final GenreAlbumFragment host;

	AlbumRefreshListener(GenreAlbumFragment host) {
		this.host = host;
	}

	@Override
	public final void a(PullToRefreshLayout pullToRefreshLayout) {
		pullToRefreshLayout.refreshCompleted();
	}

	@Override
	public final void b(PullToRefreshLayout pullToRefreshLayout) {
		if (host.hasMore) {
			host.page = host.page + 1;
			host.requestData();
		} else {
			host.stopRefreshing();
		}
	}
}

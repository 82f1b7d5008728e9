/*
 * A pull-down refresh fetches nothing: it clears the image cache, ends the refresh at once and
 * resets the scrolled flag that ScrollListener sets. A pull-up load-more advances the page only
 * when the last page held tracks, then calls loadAlbumTracks, which ignores the call while a fetch
 * is running.
 */
package com.galsaza.view.pagesmsccontent.xmlyalbum;

import com.pulltolist.pulltorefresh.OnRefreshListener;
import com.pulltolist.pulltorefresh.PullToRefreshLayout;

final class PullRefreshListener implements OnRefreshListener {

	final AlbumDetailFragment owner;

	PullRefreshListener(AlbumDetailFragment albumdetailfragment) {
		super();
		owner = albumdetailfragment;
	}

	public final void onRefresh(PullToRefreshLayout pulltorefreshlayout) {
		if (owner.thumbLoader != null)
			com.galsaza.action.image.ImageLoader2.clearCache();
		pulltorefreshlayout.refreshCompleted();
		owner.adapter.setScrolled(false);
	}

	public final void onLoadMore(PullToRefreshLayout pulltorefreshlayout) {
		if (owner.hasMore) {
			AlbumDetailFragment fragment = owner;
			fragment.page = 1 + fragment.page;
		}
		owner.loadAlbumTracks();
	}
}

/*
 * Listens on a PullToRefreshLayout for a SongListFragment. a marks the layout's refresh complete
 * at once without loading anything. b posts LoadMoreRunnable to the host's handler, or does
 * nothing when there is no handler.
 */
package com.galsaza.view.pagesmsccontent.album;

import com.pulltolist.pulltorefresh.PullToRefreshLayout;

final class PullRefreshListener implements com.pulltolist.pulltorefresh.e {
	final SongListFragment host;

	PullRefreshListener(SongListFragment host) {
		super();
		this.host = host;
		return;
	}

	@Override
	public final void a(PullToRefreshLayout layout) {
		layout.refreshCompleted();
		return;
	}

	@Override
	public final void b(PullToRefreshLayout layout) {
		if(this.host.handler != null) {
			this.host.handler.post(new LoadMoreRunnable(this));
		}

		return;
	}
}

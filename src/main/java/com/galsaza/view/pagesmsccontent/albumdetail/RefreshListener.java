/*
 * Both callbacks end their layout's state on the spot without loading anything; the stored owner
 * is never read.
 */
package com.galsaza.view.pagesmsccontent.albumdetail;

import com.pulltolist.pulltorefresh.PullToRefreshLayout;

/**
 * Pull and load-more end at once, with nothing loaded (PullRefreshListener replaces it).
 */
final class RefreshListener implements com.pulltolist.pulltorefresh.e {
    final AlbumDetailFragment owner;

    RefreshListener(AlbumDetailFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void a(PullToRefreshLayout layout) {
        // a ends the refresh at once.
        layout.refreshCompleted();
    }

    @Override
    public final void b(PullToRefreshLayout layout) {
        // b ends the load-more at once.
        layout.loadmoreCompleted();
    }
}

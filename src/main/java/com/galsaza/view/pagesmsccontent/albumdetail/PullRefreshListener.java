/*
 * Listener for the album page's pull-to-refresh layout. It holds the fragment so it can reach its
 * image loader, adapter, paging fields and loadData.
 */
package com.galsaza.view.pagesmsccontent.albumdetail;

import com.pulltolist.pulltorefresh.PullToRefreshLayout;
import com.galsaza.action.image.ImageLoader2;

final class PullRefreshListener implements com.pulltolist.pulltorefresh.e {
    final AlbumDetailFragment owner;

    PullRefreshListener(AlbumDetailFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void a(PullToRefreshLayout layout) {
        // a only clears the image cache and closes the refresh at once; it loads nothing.
        if (owner.imageLoader3 != null) {
            ImageLoader2.clearCache();
        }
        layout.refreshCompleted();
        if (owner.getListAdapter() == null) {
        }
    }

    @Override
    public final void b(PullToRefreshLayout layout) {
        // pageIndex advances only when hasMore is true, so page 1 becomes page 2, and loadData
        // then requests that page.
        if (owner.hasMore) {
            owner.pageIndex = (1 + owner.pageIndex);
        }
        owner.loadData();
    }
}

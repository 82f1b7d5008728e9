/*
 * Drives paging of AlbumInfoFragment's list from pull gestures: a clears images and completes the
 * refresh, and b calls loadData.
 */
package com.galsaza.view.pagesmsccontent.albumdetail2;

import com.pulltolist.pulltorefresh.PullToRefreshLayout;

final class PagedPullRefreshListener
    implements com.pulltolist.pulltorefresh.e
{
    final AlbumInfoFragment fragment;

    PagedPullRefreshListener(AlbumInfoFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void a(PullToRefreshLayout layout)
    {
        AlbumInfoFragment.clearImages(fragment);
        layout.refreshCompleted();
        if (fragment.getListAdapter() == null) {}
    }

    @Override
    public final void b(PullToRefreshLayout layout)
    {
        // pageIndex advances only after a page has arrived; after a failed or empty load, loaded
        // is false and the same page is requested again, so page 2 stays 2.
        if (fragment.loaded)
            fragment.pageIndex++;
        fragment.loadData();
    }
}

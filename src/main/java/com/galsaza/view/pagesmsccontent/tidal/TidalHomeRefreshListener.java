/*
 * Implements the pull layout's two callbacks for the TIDAL home list. Each one reports its gesture
 * finished at once, a for refresh and b for load-more, without loading anything.
 */
package com.galsaza.view.pagesmsccontent.tidal;

import com.pulltolist.pulltorefresh.PullToRefreshLayout;

/**
 * Pull on the TIDAL home list: its rows are fixed, so the spinners just end.
 */
final class TidalHomeRefreshListener implements com.pulltolist.pulltorefresh.e
{
    final TidalHomeFragment fragment;

    TidalHomeRefreshListener(TidalHomeFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void a(PullToRefreshLayout layout)
    {
        layout.refreshCompleted();
    }

    @Override
    public final void b(PullToRefreshLayout layout)
    {
        layout.loadmoreCompleted();
    }
}

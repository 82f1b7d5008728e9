/*
 * Answers both callbacks of the pull-to-refresh layout right away without loading anything, so the
 * list keeps the tracks it had.
 */
package com.galsaza.view.pagesmsccontent.tidal.artistdetail;

import com.pulltolist.pulltorefresh.PullToRefreshLayout;

/**
 * Pull on an album's or playlist's tracks: the spinners end; the list holds all its tracks.
 */
final class TracksRefreshListener implements com.pulltolist.pulltorefresh.e
{
    final TidalTracksDetailFragment fragment;

    TracksRefreshListener(TidalTracksDetailFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void a(PullToRefreshLayout layout)
    {
        // a ends the layout's refresh state at once.
        layout.refreshCompleted();
    }

    @Override
    public final void b(PullToRefreshLayout layout)
    {
        // b ends the layout's load-more state at once.
        layout.loadmoreCompleted();
    }
}

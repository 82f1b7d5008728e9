/*
 * Handles the pull-to-refresh event, through the library's s interface and its method a, for the
 * tracks list. The next offset is the number of tracks already held, or 0 when there are none, so
 * with 20 tracks loaded the request starts at 20.
 */
package com.galsaza.view.pagesmsccontent.qobuz.seealltracks;

import android.widget.ListView;

import com.pulltorefresh.library.view.PullToRefreshBase;
import com.pulltorefresh.library.view.s;

/**
 * A pull at the end of the search's track list: the next page of tracks is asked for.
 */
final class TracksRefreshListener implements s<ListView>
{
    final SeeAllTracksFragment fragment;

    TracksRefreshListener(SeeAllTracksFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void a(PullToRefreshBase<ListView> refreshbase)
    {
        fragment.offset = fragment.tracks == null ? 0 : fragment.tracks.size();
        SeeAllTracksFragment.loadTracks(fragment);
    }
}

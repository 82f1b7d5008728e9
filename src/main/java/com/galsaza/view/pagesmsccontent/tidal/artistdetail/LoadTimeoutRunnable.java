/*
 * Ends a tracks page's wait whether a timeout or a failed request posted it. It hides the loading
 * indicator, stops the refresh, and sets the empty view from what the adapter already holds.
 */
package com.galsaza.view.pagesmsccontent.tidal.artistdetail;

import com.galsaza.app.WAApplication;

/**
 * The tracks did not come in time, or could not be had: the wait ends and the empty view shows
 * where the list has none.
 */
final class LoadTimeoutRunnable implements Runnable
{
    final TidalTracksDetailFragment fragment;

    LoadTimeoutRunnable(TidalTracksDetailFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void run()
    {
        WAApplication.instance.showLoading(fragment.getActivity(), false, null);
        fragment.finishRefresh();
        // A null track list counts as empty. Tracks from an earlier load stay on screen.
        fragment.setEmptyVisible(fragment.adapter.getTracks() == null || fragment.adapter.getTracks().isEmpty());
    }
}

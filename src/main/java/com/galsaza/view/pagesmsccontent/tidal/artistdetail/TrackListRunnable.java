/*
 * Runs with a loaded track list. It clears the handler, ends the wait, fills the adapter, sets the
 * empty view from the new tracks, and finally has the fragment refresh its status.
 */
package com.galsaza.view.pagesmsccontent.tidal.artistdetail;

import com.galsaza.app.WAApplication;
import com.galsaza.model.tidal.MediaItem;

import java.util.List;

/**
 * Shows the tracks of an album or playlist on its page, ending the wait and its timeout, and
 * brings the play button up to date.
 */
final class TrackListRunnable implements Runnable
{
    final TidalTracksDetailFragment fragment;
    final List<MediaItem> items;

    TrackListRunnable(TidalTracksDetailFragment fragment, List<MediaItem> items)
    {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public final void run()
    {
        // Clearing all pending messages drops a posted timeout, so LoadTimeoutRunnable cannot run
        // after the tracks are shown.
        fragment.handler.removeCallbacksAndMessages(null);
        WAApplication.instance.showLoading(fragment.getActivity(), false, null);
        fragment.finishRefresh();
        fragment.adapter.setTracks(items);
        fragment.adapter.notifyDataSetChanged();
        // A null list counts as empty and shows the empty view.
        fragment.setEmptyVisible(items == null || items.isEmpty());
        fragment.refreshStatus();
    }
}

/*
 * Receives a tracks page's track request. Results go to the fragment's postTrackList, and errors
 * become a LoadTimeoutRunnable on the fragment's handler.
 */
package com.galsaza.view.pagesmsccontent.tidal.artistdetail;

import com.galsaza.action.tidal.SearchCallback;
import com.galsaza.model.tidal.MediaItem;

import java.util.List;

/**
 * The tracks of the page's album or playlist: shown, or the empty view where none came.
 */
final class LoadTracksCallback implements SearchCallback
{
    final TidalTracksDetailFragment fragment;

    LoadTracksCallback(TidalTracksDetailFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(String key, int total, List<MediaItem> items)
    {
        // The key and total are not used; only the item list is passed on.
        TidalTracksDetailFragment.postTrackList(fragment, items);
    }

    @Override
    public final void onError()
    {
        // Posting to the handler runs the UI work on the handler's thread, and the error path
        // reuses the timeout runnable.
        fragment.handler.post(new LoadTimeoutRunnable(fragment));
    }
}

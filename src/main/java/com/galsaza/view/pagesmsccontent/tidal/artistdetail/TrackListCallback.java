/*
 * Receives the favourites answer that InitialStateRunnable asks for and decides the page's
 * favorited flag from it.
 */
package com.galsaza.view.pagesmsccontent.tidal.artistdetail;

import com.galsaza.action.tidal.SearchCallback;
import com.galsaza.model.tidal.MediaItem;

import java.util.List;

/**
 * The user's favourite albums or playlists: whether the page's own is among them.
 */
final class TrackListCallback implements SearchCallback
{
    final TidalTracksDetailFragment fragment;

    TrackListCallback(TidalTracksDetailFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(String key, int total, List<MediaItem> items)
    {
        fragment.favorited = TidalTracksDetailFragment.isFavorite(fragment, items);
        // The flag is set first, and then postStatusRefresh is asked to show it.
        TidalTracksDetailFragment.postStatusRefresh(fragment);
    }

    @Override
    public final void onError()
    {
    }
}

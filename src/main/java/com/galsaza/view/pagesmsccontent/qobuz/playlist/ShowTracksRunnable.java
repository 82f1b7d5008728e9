/*
 * Runs on the page's thread with the tracks from postTracks and puts them into the page's adapter.
 * The page shows the empty view when there are no tracks and hides it otherwise.
 */
package com.galsaza.view.pagesmsccontent.qobuz.playlist;

import com.galsaza.model.qobuz.MediaItem;

import java.util.List;

/**
 * Shows the tracks of a playlist on its page, or the empty view when it has none.
 */
final class ShowTracksRunnable implements Runnable
{
    final PlaylistDetailFragment fragment;
    final List<MediaItem> items;

    ShowTracksRunnable(PlaylistDetailFragment fragment, List<MediaItem> items)
    {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public void run()
    {
        // The list is stored before the adapter check, so the page keeps the tracks even when
        // nothing can be drawn yet.
        fragment.tracks = items;
        if (fragment.trackAdapter == null)
        {
            return;
        }
        fragment.trackAdapter.setTracks(items);
        fragment.trackAdapter.notifyDataSetChanged();
        // true for an empty list, such as the one posted after a failed request, and false
        // otherwise.
        fragment.showEmptyState(items.isEmpty());
    }
}

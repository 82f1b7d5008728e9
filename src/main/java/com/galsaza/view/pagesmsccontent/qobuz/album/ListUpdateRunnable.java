/*
 * Runs with the tracks handed over by postListUpdate. It hides the loading dialog and stores the
 * list in fragment.tracks. When the adapter exists, it also gives the adapter the list, redraws
 * it, and shows the empty view if there are no tracks.
 */
package com.galsaza.view.pagesmsccontent.qobuz.album;

import android.view.View;

import com.galsaza.app.WAApplication;
import com.galsaza.model.qobuz.MediaItem;

import java.util.List;

/**
 * Shows the tracks of an album on its page, or the empty view when it has none.
 */
final class ListUpdateRunnable implements Runnable
{
    final AlbumDetailFragment fragment;
    final List<MediaItem> items;

    ListUpdateRunnable(AlbumDetailFragment fragment, List<MediaItem> items)
    {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public void run()
    {
        WAApplication.instance.showLoading(fragment.getActivity(), false, null);
        fragment.tracks = items;
        // Without an adapter the list is only kept in fragment.tracks; items must not be null,
        // since isEmpty is called on it.
        if (fragment.trackAdapter == null)
        {
            return;
        }
        fragment.trackAdapter.setTracks(items);
        fragment.trackAdapter.notifyDataSetChanged();
        fragment.showEmptyView(fragment.rootView, items.isEmpty());
    }
}

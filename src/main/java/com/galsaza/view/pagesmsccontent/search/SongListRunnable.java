/*
 * Applies one batch of search results to the search page's list. It is a runnable so it can be
 * posted to the main thread that owns the views.
 */
package com.galsaza.view.pagesmsccontent.search;

import android.view.View;

import com.galsaza.model.MusicTrack2;

import java.util.List;

/**
 * Shows the songs found on the search page, or its "no result" line when there are none.
 */
final class SongListRunnable implements Runnable
{
    final SearchFragment fragment;
    final List<MusicTrack2> songs;

    SongListRunnable(SearchFragment fragment, List<MusicTrack2> songs)
    {
        this.fragment = fragment;
        this.songs = songs;
    }

    @Override
    public void run()
    {
        fragment.adapter.setSongs(songs);
        fragment.adapter.notifyDataSetChanged();
        // The list must be non-null; an empty one shows the no-result line instead.
        fragment.emptyLabel.setVisibility(songs.isEmpty() ? View.VISIBLE : View.GONE);
    }
}

/*
 * Built with exactly one of two row listeners; the other stays null, and every click goes to the
 * one given.
 */
package com.galsaza.view.pagesmsccontent.qobuz;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.galsaza.qobuz.adapter.OnSongItemClickListener;
import com.galsaza.qobuz.adapter.OnTrackItemClickListener;

/**
 * A tap on a row of a Qobuz album list page, handed to the page's row listener with the row's
 * position among the albums (the pull strip's header row left out).
 */
final class ListRowClickListener implements AdapterView.OnItemClickListener
{
    final OnSongItemClickListener albumListener;
    final OnTrackItemClickListener releaseListener;

    ListRowClickListener(OnSongItemClickListener listener)
    {
        albumListener = listener;
        releaseListener = null;
    }

    ListRowClickListener(OnTrackItemClickListener listener)
    {
        albumListener = null;
        releaseListener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Header rows come first among the list's positions, so with one header a tap at position
        // 3 is album row 2.
        int row = position - ((ListView) parent).getHeaderViewsCount();
        if (albumListener != null)
        {
            albumListener.onItemClick(row);
        } else
        {
            // Reached only when built with the release listener, which is then the one that is not
            // null.
            releaseListener.onItemClick(row);
        }
    }
}

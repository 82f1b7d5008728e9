/*
 * Runs when the page returns to view and makes the track adapter redraw every row, so changes made
 * while the page was hidden appear.
 */
package com.galsaza.view.pagesmsccontent.qobuz.playlist;

/**
 * Redraws the track list of a playlist's page when it comes back into view.
 */
final class HideRunnable implements Runnable
{
    final PlaylistDetailFragment fragment;

    HideRunnable(PlaylistDetailFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void run()
    {
        fragment.trackAdapter.notifyDataSetChanged();
    }
}

/*
 * Tells both adapters their data changed. trackAdapter and gridAdapter must both exist when it
 * runs, since neither is checked for null here.
 */
package com.galsaza.view.pagesmsccontent.qobuz.album;

/**
 * Redraws the track list and the album grid of an album's page.
 */
final class RefreshAdaptersRunnable implements Runnable
{
    final AlbumDetailFragment fragment;

    RefreshAdaptersRunnable(AlbumDetailFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void run()
    {
        fragment.trackAdapter.notifyDataSetChanged();
        fragment.gridAdapter.notifyDataSetChanged();
    }
}

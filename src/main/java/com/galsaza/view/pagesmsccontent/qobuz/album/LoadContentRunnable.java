/*
 * Starts the album request and then the track request through AlbumDetailFragment's static
 * helpers, in that order, on whatever thread runs it.
 */
package com.galsaza.view.pagesmsccontent.qobuz.album;

/**
 * Asks for the album and its tracks, once its page is shown.
 */
final class LoadContentRunnable implements Runnable
{
    final AlbumDetailFragment fragment;

    LoadContentRunnable(AlbumDetailFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void run()
    {
        AlbumDetailFragment.loadAlbum(fragment);
        AlbumDetailFragment.loadTracks(fragment);
    }
}

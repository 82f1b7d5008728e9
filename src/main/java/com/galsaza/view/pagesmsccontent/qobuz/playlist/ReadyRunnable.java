/*
 * Runs once the page is shown and starts the request for the playlist's tracks through
 * loadPlaylist; each run sends a new request.
 */
package com.galsaza.view.pagesmsccontent.qobuz.playlist;

/**
 * Asks for the playlist's tracks once its page is shown.
 */
final class ReadyRunnable implements Runnable
{
    final PlaylistDetailFragment fragment;

    ReadyRunnable(PlaylistDetailFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void run()
    {
        PlaylistDetailFragment.loadPlaylist(fragment);
    }
}

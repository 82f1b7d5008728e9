/*
 * Reads the next page of a folder's tracks through the fragment's pager and gives the result to
 * LocalMusicFragment2.
 */
package com.galsaza.view.pagesmsccontent.mymusic.detail;

import org.almenex.MediaLibrary;

/**
 * Loads the next page of a folder's tracks for LocalMusicFragment2 and shows it.
 */
final class RefreshRunnable implements Runnable {
    final LocalMusicFragment2 fragment;

    RefreshRunnable(LocalMusicFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // There is nothing to load into without an attached activity, or nothing to read without a
        // pager set by the page.
        if (fragment.getActivity() == null || fragment.pager == null) {
            return;
        }
        // The pager carries the paging position, so each run reads the page after the last one.
        LocalMusicFragment2.onTracksLoaded(fragment, MediaLibrary.loadTracks(fragment.pager));
    }
}

/*
 * Lets a details page read its next page of tracks off the main thread by calling loadNextPage.
 */
package com.galsaza.view.pagesmsccontent.mymusic.callbacks;

/**
 * Worker-thread body of a details page: loads its next page of tracks.
 */
final class LoadTracksRunnable implements Runnable {
    final ArtistDetailsFragment fragment;

    LoadTracksRunnable(ArtistDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // The fragment keeps the paging state, so each run asks for the page that follows the last
        // one read.
        fragment.loadNextPage();
    }
}

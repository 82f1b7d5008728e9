/*
 * Requests the genres with the argument "320x214" and hands the answer to the fragment's
 * refreshListener, which must be set before this runs.
 */
package com.galsaza.view.pagesmsccontent.tidal.tracks;

import com.galsaza.action.tidal.MusicRequest;

/**
 * Asks TIDAL for its genres.
 */
final class GenresRequestTask implements Runnable {
    final GenresFragment fragment;

    GenresRequestTask(GenresFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        MusicRequest.requestGenres("320x214", this.fragment.refreshListener);
    }
}

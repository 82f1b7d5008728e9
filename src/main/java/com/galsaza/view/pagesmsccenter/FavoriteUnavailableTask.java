/*
 * Posted on the fragment's handler by VTunerActionCallback when vTuner fails; -1 is the state
 * passed for unavailable.
 */
package com.galsaza.view.pagesmsccenter;

/**
 * Shows the play screen's favourite icon as unavailable (the source can't be reached).
 */
final class FavoriteUnavailableTask implements Runnable {
    final PlayControlFragment fragment;

    FavoriteUnavailableTask(PlayControlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.setFavoriteState(-1);
    }
}

/*
 * Receives the outcome of the favourites request sent by addToFavorites and moves the UI work onto
 * the fragment's handler, one runnable per outcome. The null checks skip posting when no handler
 * exists.
 */
package com.galsaza.view.pagesmsccontent;

import com.galsaza.action.tidal.RequestCallback;

final class TidalRequestCallback implements RequestCallback {
    final SongOptionsFragment fragment;

    TidalRequestCallback(SongOptionsFragment parent) {
        this.fragment = parent;
    }

    @Override
    public final void onErrorMessage(String errorMessage) {
        if (fragment.handler != null) {
            fragment.handler.post(new TidalErrorMessageRunnable(this));
        }
    }

    @Override
    public final void onFailure() {
        if (fragment.handler != null) {
            fragment.handler.post(new TidalFailureRunnable(this));
        }
    }
}

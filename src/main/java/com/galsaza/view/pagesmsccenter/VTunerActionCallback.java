/*
 * Branches on the toggle flag it was built with and on fragment.favoriteShown as read when vTuner
 * answers, not when the request started.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.action.vtuner.VTunerResultCallback;

/**
 * Answer to signing in to vTuner for the playing station. When the user tapped the favourite icon
 * (toggle), the station is added to the vTuner favourites, or, when the icon already shows it as a
 * favourite, the remove dialog opens. Without a tap, a working sign-in lets the icon be used.
 * Without vTuner the icon is shown as unavailable.
 */
final class VTunerActionCallback implements VTunerResultCallback {
    final PlayControlFragment fragment;
    final boolean toggle;
    final long stationId;
    final String source;

    VTunerActionCallback(PlayControlFragment fragment, boolean toggle, long stationId, String source) {
        this.fragment = fragment;
        this.toggle = toggle;
        this.stationId = stationId;
        this.source = source;
    }

    @Override
    public final void onSuccess() {
        if (!toggle) {
            // Without a tap, the state already shown is posted again, now that vTuner has
            // answered.
            PlayControlFragment.postFavoriteState(fragment, fragment.favoriteShown);
        } else if (fragment.favoriteShown) {
            // Only the dialog is posted to the handler; adding a favourite calls addVTunerFavorite
            // directly on this callback's thread.
            fragment.handler.post(new RemoveFavoriteDialogTask(fragment, source, stationId));
        } else {
            PlayControlFragment.addVTunerFavorite(fragment, stationId);
        }
    }

    @Override
    public final void onFailure() {
        // Any failure, for a tap or not, ends in the unavailable state.
        fragment.handler.post(new FavoriteUnavailableTask(fragment));
    }
}

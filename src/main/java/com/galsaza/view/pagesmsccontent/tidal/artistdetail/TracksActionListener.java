/*
 * Receives the result of a track removal and moves the follow-up onto the fragment's uiHandler. It
 * posts TrackRemoveTask on success and TrackRemoveFailTask on failure. When uiHandler is null the
 * result is dropped and nothing is shown.
 */
package com.galsaza.view.pagesmsccontent.tidal.artistdetail;

import com.galsaza.action.tidal.RemoveTrackCallback;

final class TracksActionListener implements RemoveTrackCallback {
    final TidalMyMusicFragment fragment;

    TracksActionListener(TidalMyMusicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure() {
        if (this.fragment.uiHandler != null) {
            this.fragment.uiHandler.post(new TrackRemoveFailTask(this));
        }
    }

    @Override
    public final void onSuccess(String uuid) {
        if (this.fragment.uiHandler != null) {
            this.fragment.uiHandler.post(new TrackRemoveTask(this));
        }
    }
}

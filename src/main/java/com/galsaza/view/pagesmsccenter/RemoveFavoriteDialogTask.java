/*
 * Posted by VTunerActionCallback when the icon already shows a favourite; it carries that
 * request's source and station id.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.model.PlayerStatus;

/**
 * Opens, on the UI thread, the dialog that asks whether to remove the playing station from the
 * favourites of its source.
 */
final class RemoveFavoriteDialogTask implements Runnable {
    final PlayControlFragment fragment;
    final String source;
    final long stationId;

    RemoveFavoriteDialogTask(PlayControlFragment fragment, String source, long stationId) {
        this.fragment = fragment;
        this.source = source;
        this.stationId = stationId;
    }

    @Override
    public final void run() {
        // The status is read when the task runs, so the dialog shows the track playing at that
        // moment; with no status or no activity, nothing opens.
        PlayerStatus status = PlayControlFragment.getCurrentStatus();
        if (status != null && fragment.getActivity() != null) {
            fragment.showRemoveFavoriteDialog(source, status.currentAlbum, stationId);
        }
    }
}

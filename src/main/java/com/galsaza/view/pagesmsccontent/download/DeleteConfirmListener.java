/*
 * Handles the answer to the delete-confirmation dialog for one downloaded track. Confirming shows
 * a wait indicator and asks PlaybackService to delete the track, with a DeleteResultCallback that
 * carries the list position to update later. Cancelling only closes the dialog.
 */
package com.galsaza.view.pagesmsccontent.download;

import android.app.Dialog;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.MusicTrack2;
import com.galsaza.model.sorting.SortedItem;
import com.galsaza.service.PlaybackService;
import com.galsaza.view.dlg.ConfirmListener;

final class DeleteConfirmListener implements ConfirmListener {
    final TrackDeleteListener parent;
    final int position;
    final MusicTrack2 track;

    DeleteConfirmListener(TrackDeleteListener parent, int position,
                          MusicTrack2 item) {
        this.parent = parent;
        this.position = position;
        this.track = item;
    }

    @Override
    public final void onConfirm(Dialog dlg) {
        dlg.dismiss();
        WAApplication.instance.showLoading(parent.fragment.getActivity(), true,
                WAApplication.instance.getResources().getString(
                        R.string.pleasewait));
        // The id sent is the track's sortIndex as a string, so the track must be a SortedItem,
        // which toMusicTrack and addItem both build.
        PlaybackService.deleteMedia("DOWNLOAD", "TotalMusic",
                null, "" + ((SortedItem) this.track).sortIndex,
                new DeleteResultCallback(parent.fragment, position));
    }

    @Override
    public final void onCancel(Dialog dlg) {
        dlg.dismiss();
    }
}

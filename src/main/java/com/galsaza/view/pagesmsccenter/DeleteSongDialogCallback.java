/*
 * Listens to a confirmation dialog about one song. Both buttons dismiss the dialog stored at
 * construction, not the one passed to the callbacks. Only confirm goes on to
 * PlayControlFragment.removeFavorite with the stored path, song and item id.
 */
package com.galsaza.view.pagesmsccenter;

import android.app.Dialog;

import com.galsaza.model.MusicTrack2;
import com.galsaza.view.dlg.OkDialog;
import com.galsaza.view.dlg.OkDialogListener;

final class DeleteSongDialogCallback implements OkDialogListener {
    final PlayControlFragment fragment;
    final OkDialog dialog;
    final String songPath;
    final MusicTrack2 song;
    final long itemId;

    DeleteSongDialogCallback(PlayControlFragment fragment, OkDialog dialog, String songPath, MusicTrack2 song, long itemId) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.songPath = songPath;
        this.song = song;
        this.itemId = itemId;
    }

    @Override
    public final void onConfirm(Dialog clickedDialog) {
        dialog.dismiss();
        PlayControlFragment.removeFavorite(fragment, songPath, song, itemId);
    }

    @Override
    public final void onCancel(Dialog clickedDialog) {
        dialog.dismiss();
    }
}

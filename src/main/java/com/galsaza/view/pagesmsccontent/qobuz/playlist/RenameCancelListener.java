/*
 * Only onCancel acts: it drops the page's reference to the rename dialog held in
 * newPlaylistDialog. onConfirm is left empty, since confirming is RenameConfirmListener's job.
 */
package com.galsaza.view.pagesmsccontent.qobuz.playlist;

import com.galsaza.view.dlg.InputDialogCallback;

/**
 * The cancel button of the rename dialog of a playlist's page: the dialog goes.
 */
final class RenameCancelListener implements InputDialogCallback
{
    final PlaylistDetailFragment fragment;

    RenameCancelListener(PlaylistDetailFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm(String name)
    {
    }

    @Override
    public void onCancel()
    {
        fragment.newPlaylistDialog = null;
    }
}

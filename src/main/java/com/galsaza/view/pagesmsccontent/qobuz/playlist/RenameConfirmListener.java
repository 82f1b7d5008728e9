/*
 * Applies a rename only when the typed text has something other than whitespace, and keeps the
 * playlist's public and collaborative flags as they are.
 */
package com.galsaza.view.pagesmsccontent.qobuz.playlist;

import com.galsaza.view.dlg.InputDialogCallback;

/**
 * The save button of the rename dialog of a playlist's page: the playlist takes the name typed,
 * keeping its privacy.
 */
final class RenameConfirmListener implements InputDialogCallback
{
    final PlaylistDetailFragment fragment;

    RenameConfirmListener(PlaylistDetailFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm(String name)
    {
        // Example: "  Road trip " is saved as "Road trip", while "   " is ignored and nothing is
        // sent; name must not be null, since trim is called on it.
        if (name.trim().length() > 0)
        {
            PlaylistDetailFragment.updatePlaylist(fragment, name.trim(), fragment.playlist.isPublic,
                    fragment.playlist.isCollaborative);
        }
    }

    @Override
    public void onCancel()
    {
    }
}

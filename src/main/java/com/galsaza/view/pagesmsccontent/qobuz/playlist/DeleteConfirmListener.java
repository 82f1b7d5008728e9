/*
 * Closes the confirmation dialog, then chooses by ownership. When the signed-in user's name
 * contains the playlist's owner name, the playlist is deleted; otherwise the subscription to it is
 * ended.
 */
package com.galsaza.view.pagesmsccontent.qobuz.playlist;

import android.view.View;

import com.galsaza.action.qobuz.QobuzSession;

/**
 * The button of the delete confirmation of a playlist's page: it removes the user's own
 * playlist, or ends the subscription to another's.
 */
final class DeleteConfirmListener implements View.OnClickListener
{
    final PlaylistDetailFragment fragment;

    DeleteConfirmListener(PlaylistDetailFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
        fragment.deleteDialog.dismiss();
        // This is a substring test, not equality: a user name "abc" contains an owner name "ab"
        // and takes the delete path.
        if (QobuzSession.getUserInfo().userName.contains(fragment.playlist.ownerName))
        {
            PlaylistDetailFragment.deletePlaylist(fragment);
        } else
        {
            PlaylistDetailFragment.unsubscribePlaylist(fragment);
        }
    }
}

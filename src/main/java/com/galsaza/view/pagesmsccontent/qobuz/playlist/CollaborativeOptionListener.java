/*
 * Sends the playlist's current name unchanged, with both flags set to true, through
 * PlaylistDetailFragment.updatePlaylist; the name is read from fragment.playlist at click time.
 */
package com.galsaza.view.pagesmsccontent.qobuz.playlist;

import android.view.View;

/**
 * The "Collaborative" choice of the privacy sheet of a playlist's page.
 */
final class CollaborativeOptionListener implements View.OnClickListener
{
    final PlaylistDetailFragment fragment;

    CollaborativeOptionListener(PlaylistDetailFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
        PlaylistDetailFragment.updatePlaylist(fragment, fragment.playlist.name, true, true);
    }
}

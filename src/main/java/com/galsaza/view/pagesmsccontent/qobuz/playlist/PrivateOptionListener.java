/*
 * Keeps the current name and asks updatePlaylist for public false and collaborative false, so
 * choosing Private also turns collaboration off.
 */
package com.galsaza.view.pagesmsccontent.qobuz.playlist;

import android.view.View;

/**
 * The "Private" choice of the privacy sheet of a playlist's page.
 */
final class PrivateOptionListener implements View.OnClickListener
{
    final PlaylistDetailFragment fragment;

    PrivateOptionListener(PlaylistDetailFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
        PlaylistDetailFragment.updatePlaylist(fragment, fragment.playlist.name, false, false);
    }
}

/*
 * Keeps the current name and asks updatePlaylist for public true and collaborative false, so
 * choosing Public also turns collaboration off.
 */
package com.galsaza.view.pagesmsccontent.qobuz.playlist;

import android.view.View;

/**
 * The "Public" choice of the privacy sheet of a playlist's page.
 */
final class PublicOptionListener implements View.OnClickListener
{
    final PlaylistDetailFragment fragment;

    PublicOptionListener(PlaylistDetailFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
        PlaylistDetailFragment.updatePlaylist(fragment, fragment.playlist.name, true, false);
    }
}

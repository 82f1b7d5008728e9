/*
 * Routes a pick from the page's options popup to the track menu handler or the playlist menu
 * handler, depending on which menu the page opened.
 */
package com.galsaza.view.pagesmsccontent.qobuz.playlist;

import android.view.View;
import android.widget.AdapterView;

/**
 * A pick in the options menu of a playlist's page: the track's menu or the playlist's.
 */
final class OptionsMenuCallback implements AdapterView.OnItemClickListener
{
    final PlaylistDetailFragment fragment;

    OptionsMenuCallback(PlaylistDetailFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // The popup is dismissed before the pick is handled, which also runs any dismiss listener
        // set on it.
        fragment.optionsPopup.dismiss();
        // isAlbumMode decides how position is read: as an entry of the track menu when true, or of
        // the playlist menu otherwise.
        if (fragment.isAlbumMode)
        {
            PlaylistDetailFragment.onTrackMenuItemClick(fragment, position);
        } else
        {
            PlaylistDetailFragment.onPlaylistMenuItemClick(fragment, position);
        }
    }
}

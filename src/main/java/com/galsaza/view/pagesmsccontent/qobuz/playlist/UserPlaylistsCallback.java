/*
 * Reuses FavoriteTracksCallback's success, failure and menu opening unchanged, but tests the
 * answer with containsPlaylist, that is, against the user's playlists.
 */
package com.galsaza.view.pagesmsccontent.qobuz.playlist;

import com.galsaza.model.qobuz.MediaItem;

import java.util.List;

/**
 * The user's playlists, asked before the options menu of a playlist's page opens: they decide the menu's
 * favourite or subscribe entry.
 */
final class UserPlaylistsCallback extends FavoriteTracksCallback
{
    UserPlaylistsCallback(PlaylistDetailFragment fragment)
    {
        super(fragment);
    }

    @Override
    boolean contains(List<MediaItem> items)
    {
        return PlaylistDetailFragment.containsPlaylist(fragment, items);
    }
}

/*
 * Passes the items of a successful request to TabQobuzMgtActivity.showPlaylists, which fills the
 * list. A failure does nothing at all, so the list stays empty and the user sees no error.
 */
package com.galsaza.view.pagesmsccontent.qobuz;

import com.galsaza.action.qobuz.ActionCallback;
import com.galsaza.model.qobuz.MediaItem;

import java.util.List;

/**
 * The user's own playlists, for the add-to-playlist page.
 */
final class UserPlaylistsLoadCallback implements ActionCallback
{
    final TabQobuzMgtActivity activity;

    UserPlaylistsLoadCallback(TabQobuzMgtActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<MediaItem> items)
    {
        activity.showPlaylists(items);
    }

    @Override
    public void onFailure()
    {
    }
}

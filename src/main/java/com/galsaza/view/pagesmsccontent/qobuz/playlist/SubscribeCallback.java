/*
 * Passes the localised "Subscribe" label to FavoriteChangeCallback. After the shared success
 * handling it marks the page's playlist as a favourite, which decides the menu's favourite or
 * subscribe entry next time.
 */
package com.galsaza.view.pagesmsccontent.qobuz.playlist;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.qobuz.MediaItem;
import com.galsaza.view.pagesmsccontent.qobuz.FavoriteChangeCallback;

import java.util.List;

/**
 * The answer to a subscription to a playlist: it is now among the user's playlists.
 */
final class SubscribeCallback extends FavoriteChangeCallback
{

    SubscribeCallback(PlaylistDetailFragment fragment)
    {
        super(fragment, WAApplication.instance.getString(R.string.Subscribe));
    }

    @Override
    public void onSuccess(List<MediaItem> items)
    {
        // The shared handling runs first; the cast holds because the constructor accepts only a
        // PlaylistDetailFragment.
        super.onSuccess(items);
        ((PlaylistDetailFragment) fragment).isFavorite = true;
    }
}

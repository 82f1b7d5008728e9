/*
 * Builds the message the same way as the album page's callback: the title, a colon and a space,
 * then the add-to-favourites string. It is handed to FavoriteChangeCallback with the playlist page
 * as the fragment.
 */
package com.galsaza.view.pagesmsccontent.qobuz.playlist;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.view.pagesmsccontent.qobuz.FavoriteChangeCallback;

/**
 * The answer to a change of the favourites from a playlist's page.
 */
final class AddFavoriteCallback extends FavoriteChangeCallback
{
    AddFavoriteCallback(PlaylistDetailFragment fragment, String title)
    {
        super(fragment, title + ": " + WAApplication.instance.getString(R.string.add_to_favorites));
    }
}

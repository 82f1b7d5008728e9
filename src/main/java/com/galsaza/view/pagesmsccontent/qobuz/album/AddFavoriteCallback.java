/*
 * Builds the message handed to FavoriteChangeCallback from the item's title and the
 * add-to-favourites string: a title X gives "X: " followed by that string.
 */
package com.galsaza.view.pagesmsccontent.qobuz.album;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.view.pagesmsccontent.qobuz.FavoriteChangeCallback;

/**
 * The answer to a change of the favourites from an album's page.
 */
final class AddFavoriteCallback extends FavoriteChangeCallback
{
    AddFavoriteCallback(AlbumDetailFragment fragment, String title)
    {
        super(fragment, title + ": " + WAApplication.instance.getString(R.string.add_to_favorites));
    }
}

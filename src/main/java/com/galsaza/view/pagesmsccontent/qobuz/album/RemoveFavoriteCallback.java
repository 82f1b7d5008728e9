/*
 * Gives FavoriteChangeCallback the delete-from-favourites string alone as its message, with no
 * title in front, unlike AddFavoriteCallback.
 */
package com.galsaza.view.pagesmsccontent.qobuz.album;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.view.pagesmsccontent.qobuz.FavoriteChangeCallback;

/**
 * The answer to a change of the favourites from an album's page.
 */
final class RemoveFavoriteCallback extends FavoriteChangeCallback
{
    RemoveFavoriteCallback(AlbumDetailFragment fragment)
    {
        super(fragment, WAApplication.instance.getString(R.string.Delete_from_Favorites));
    }
}

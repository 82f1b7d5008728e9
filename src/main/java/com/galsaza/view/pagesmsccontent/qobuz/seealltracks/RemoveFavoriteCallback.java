/*
 * Passes the page and the localised "Delete from Favorites" label to FavoriteChangeCallback; all
 * handling of the answer is inherited unchanged.
 */
package com.galsaza.view.pagesmsccontent.qobuz.seealltracks;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.view.pagesmsccontent.qobuz.FavoriteChangeCallback;

/**
 * The answer to a change of the favourites from the search's track list.
 */
final class RemoveFavoriteCallback extends FavoriteChangeCallback
{
    RemoveFavoriteCallback(SeeAllTracksFragment fragment)
    {
        super(fragment, WAApplication.instance.getString(R.string.Delete_from_Favorites));
    }
}

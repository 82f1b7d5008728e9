/*
 * Passes FavoriteChangeCallback a label made of the track's title, a colon and a space, and then
 * the localised add-to-favourites text; all handling of the answer is inherited.
 */
package com.galsaza.view.pagesmsccontent.qobuz.seealltracks;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.view.pagesmsccontent.qobuz.FavoriteChangeCallback;

/**
 * The answer to a change of the favourites from the search's track list.
 */
final class AddFavoriteCallback extends FavoriteChangeCallback
{
    AddFavoriteCallback(SeeAllTracksFragment fragment, String title)
    {
        super(fragment, title + ": " + WAApplication.instance.getString(R.string.add_to_favorites));
    }
}

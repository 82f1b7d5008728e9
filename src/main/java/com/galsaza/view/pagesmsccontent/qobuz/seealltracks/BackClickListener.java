/*
 * Gives the search's track list the shared back behaviour of BackStackPopListener, with nothing
 * added.
 */
package com.galsaza.view.pagesmsccontent.qobuz.seealltracks;

import com.galsaza.view.pagesmsccontent.qobuz.BackStackPopListener;

/**
 * The back button of the search's track list.
 */
final class BackClickListener extends BackStackPopListener
{
    BackClickListener(SeeAllTracksFragment fragment)
    {
        super(fragment);
    }
}

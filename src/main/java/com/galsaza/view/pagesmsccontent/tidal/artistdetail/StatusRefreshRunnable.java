/*
 * Draws the heart of an album or playlist page from the fragment's favorited flag, which
 * TrackListCallback sets. True gives the selected drawable, and false gives the heart selector.
 */
package com.galsaza.view.pagesmsccontent.tidal.artistdetail;

import com.galsaza.OPURES.R;

/**
 * Shows on the heart whether the page's album or playlist is among the favourites.
 */
final class StatusRefreshRunnable implements Runnable
{
    final TidalTracksDetailFragment fragment;

    StatusRefreshRunnable(TidalTracksDetailFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void run()
    {
        fragment.heartButton.setBackgroundResource(fragment.favorited ? R.drawable.sourcemanage_tidal_favorite_016_selected : R.drawable.select_icon_heart);
    }
}

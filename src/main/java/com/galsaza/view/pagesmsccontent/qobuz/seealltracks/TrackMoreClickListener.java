/*
 * Carries a track's options tap to its SeeAllTracksFragment. showTrackMenu receives only the page,
 * so selectedIndex is written first to tell it which track the menu belongs to.
 */
package com.galsaza.view.pagesmsccontent.qobuz.seealltracks;

import com.galsaza.qobuz.adapter.OnMoreClickListener;

/**
 * The options button of a track of the search's track list.
 */
final class TrackMoreClickListener implements OnMoreClickListener
{
    final SeeAllTracksFragment fragment;

    TrackMoreClickListener(SeeAllTracksFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onMoreClick(int position)
    {
        fragment.selectedIndex = position;
        SeeAllTracksFragment.showTrackMenu(fragment);
    }
}

/*
 * Carries a track row tap back to its SeeAllTracksFragment. The position is stored in the page's
 * selectedIndex before the static playTracks starts the page's tracks from that same position.
 */
package com.galsaza.view.pagesmsccontent.qobuz.seealltracks;

import com.galsaza.qobuz.adapter.OnTrackClickListener;

/**
 * A tap on a track of the search's track list: the tracks play on the speaker from it.
 */
final class TrackClickListener implements OnTrackClickListener
{
    final SeeAllTracksFragment fragment;

    TrackClickListener(SeeAllTracksFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onTrackClick(int position)
    {
        fragment.selectedIndex = position;
        SeeAllTracksFragment.playTracks(fragment, position);
    }
}

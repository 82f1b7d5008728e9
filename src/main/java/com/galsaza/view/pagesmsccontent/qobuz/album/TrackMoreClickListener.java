/*
 * Records the track's position in trackIndex and then asks for the favourites; the menu is not
 * opened here but only after the favourites answer comes back.
 */
package com.galsaza.view.pagesmsccontent.qobuz.album;

import com.galsaza.qobuz.adapter.OnMoreClickListener;

/**
 * The options button of a track of an album's page: the track's menu opens once the favourites
 * are known.
 */
final class TrackMoreClickListener implements OnMoreClickListener
{
    final AlbumDetailFragment fragment;

    TrackMoreClickListener(AlbumDetailFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onMoreClick(int position)
    {
        fragment.trackIndex = position;
        AlbumDetailFragment.loadTrackFavorites(fragment);
    }
}

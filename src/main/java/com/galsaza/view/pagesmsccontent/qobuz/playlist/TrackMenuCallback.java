/*
 * Stores the row whose options button was tapped in currentIndex and then requests the favourite
 * tracks; the menu opens only after that answer, so the index must be set first.
 */
package com.galsaza.view.pagesmsccontent.qobuz.playlist;

import com.galsaza.qobuz.adapter.OnMoreClickListener;

/**
 * The options button of a track of a playlist's page: the track's menu opens once the favourites are known.
 */
final class TrackMenuCallback implements OnMoreClickListener
{
    final PlaylistDetailFragment fragment;

    TrackMenuCallback(PlaylistDetailFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onMoreClick(int position)
    {
        fragment.currentIndex = position;
        PlaylistDetailFragment.loadFavoriteTracks(fragment);
    }
}

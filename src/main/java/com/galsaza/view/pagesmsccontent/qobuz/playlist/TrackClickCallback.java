/*
 * Records the tapped row in currentIndex and then starts playback of the page's tracks from that
 * position through startPlayback.
 */
package com.galsaza.view.pagesmsccontent.qobuz.playlist;

import com.galsaza.qobuz.adapter.OnTrackClickListener;

/**
 * A tap on a track of a playlist's page: the playlist plays on the speaker from that track.
 */
final class TrackClickCallback implements OnTrackClickListener
{
    final PlaylistDetailFragment fragment;

    TrackClickCallback(PlaylistDetailFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onTrackClick(int position)
    {
        fragment.currentIndex = position;
        PlaylistDetailFragment.startPlayback(fragment, position);
    }
}

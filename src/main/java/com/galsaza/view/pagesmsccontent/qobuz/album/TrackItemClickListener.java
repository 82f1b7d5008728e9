/*
 * Stores the tapped position in trackIndex before startPlayback runs, so the page's current track
 * is the tapped one; the position indexes the track list the adapter shows.
 */
package com.galsaza.view.pagesmsccontent.qobuz.album;

import com.galsaza.qobuz.adapter.OnTrackClickListener;

/**
 * A tap on a track of an album's page: the album plays on the speaker from that track.
 */
final class TrackItemClickListener implements OnTrackClickListener
{
    final AlbumDetailFragment fragment;

    TrackItemClickListener(AlbumDetailFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onTrackClick(int position)
    {
        fragment.trackIndex = position;
        AlbumDetailFragment.startPlayback(fragment, position);
    }
}

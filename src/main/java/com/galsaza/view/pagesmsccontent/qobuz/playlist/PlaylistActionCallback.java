/*
 * Turns the answer to the playlist request into the list of rows for the page. Success keeps only
 * the playlist's tracks. Failure posts an empty list. Both paths hide the progress dialog first,
 * then hand the list to postTracks.
 */
package com.galsaza.view.pagesmsccontent.qobuz.playlist;

import com.galsaza.action.qobuz.PlaylistRequestCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.qobuz.MediaItem;
import com.galsaza.model.qobuz.playlist.QobuzPlaylistTrack;

import java.util.ArrayList;
import java.util.List;

/**
 * A playlist with its tracks: the tracks fill its page; no answer shows the empty view.
 */
final class PlaylistActionCallback implements PlaylistRequestCallback
{
    final PlaylistDetailFragment fragment;

    PlaylistActionCallback(PlaylistDetailFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<MediaItem> items)
    {
        WAApplication.instance.showProgressDialog(fragment.getActivity(), false, null);
        List<MediaItem> tracks = new ArrayList<MediaItem>();
        for (MediaItem item : items)
        {
            // Only QobuzPlaylistTrack items are kept, so any other kind of MediaItem in the answer
            // is dropped; for example, five items of which four are tracks give four rows.
            if (item instanceof QobuzPlaylistTrack)
            {
                tracks.add(item);
            }
        }
        PlaylistDetailFragment.postTracks(fragment, tracks);
    }

    @Override
    public void onFailure()
    {
        WAApplication.instance.showProgressDialog(fragment.getActivity(), false, null);
        // A failure takes the same route as a real answer with an empty list; an empty list is
        // what ShowTracksRunnable turns into the empty view.
        PlaylistDetailFragment.postTracks(fragment, new ArrayList<MediaItem>());
    }
}

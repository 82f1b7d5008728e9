/*
 * Opens a tracks page's per-track menu. The whole list is converted to MusicTrack2 entries and
 * handed over together with the tapped position, so the menu gets both the list and the entry that
 * was tapped.
 */
package com.galsaza.view.pagesmsccontent.tidal.artistdetail;

import com.galsaza.b.tidal.OnTrackActionListener;
import com.galsaza.model.MusicTrack2;
import com.galsaza.model.tidal.MediaItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A track's "more" button on an album's or playlist's page: its menu opens, offering to add it to
 * a playlist.
 */
final class TrackActionListener implements OnTrackActionListener
{
    final TidalTracksDetailFragment fragment;

    TrackActionListener(TidalTracksDetailFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onTrackAction(int position, List<MediaItem> items)
    {
        // Each MediaItem is converted in order, so position still points at the same track in the
        // new list.
        List<MusicTrack2> tracks = new ArrayList<MusicTrack2>();
        for (int i = 0; i < items.size(); i++)
        {
            tracks.add(MediaItem.toTrack(items.get(i)));
        }
        fragment.setMenuTracks(tracks, position);
        fragment.resetMenuItems();
        fragment.setMenuAddable(true);
        fragment.prepareMenu();
        // The menu is anchored on the page's list view.
        fragment.showMenu(fragment.listView);
    }
}

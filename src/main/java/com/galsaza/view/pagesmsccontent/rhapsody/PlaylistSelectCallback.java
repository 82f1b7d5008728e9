/*
 * Opens the options menu for a tapped track. The tapped list is converted item by item with
 * StationConverter and shown through showItems at the same position. Menu and playlist state are
 * then set from the tapped track. Two asynchronous MusicApi fetches are started, and the menu is
 * shown last.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.action.music.MusicApi;
import com.galsaza.model.rhapsody.StationConverter;
import com.galsaza.model.rhapsody.Track;
import com.galsaza.rhapsody.adapter.TrackClickCallback;
import com.galsaza.view.pagesmsccontent.SongOptionsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles a click on a track in the list.
 */
final class PlaylistSelectCallback implements TrackClickCallback {
    final RhapsodyFragment2 owner;

    PlaylistSelectCallback(RhapsodyFragment2 fragment2) {
        owner = fragment2;
    }

    @Override
    public final void onTrackClick(int position, List<Track> list) {
        // A null or empty list skips everything, so no menu opens.
        if (list != null && list.size() != 0) {
            List tracks = new ArrayList<>();
            for (Track track : list) {
                tracks.add(StationConverter.convert(track));
            }

            owner.showItems(tracks, position);
            // This is the same object as owner, typed as SongOptionsFragment to reach isAttached
            // and optionItems.
            SongOptionsFragment options = owner;
            if (options.isAttached()) {
                // Entries 2, 9 and 10 are only switched on here, never off, and only while the
                // fragment is attached.
                options.optionItems.get(2).enabled = true;
            }
            owner.updateTrackMenuState(list.get(position));
            MusicApi.fetchLibraryTracks(999, 0, new PlayerInfoCallback(owner, list.get(position)), false);
            owner.updateTrackPlaylistState(list.get(position));
            MusicApi.fetchFavorite(list.get(position).id, new MetadataResponseHandler(owner));
            owner.updatePlayableState();
            if (options.isAttached()) {
                options.optionItems.get(9).enabled = true;
            }
            if (options.isAttached()) {
                options.optionItems.get(10).enabled = true;
            }
            owner.showOptions(owner.rootView);
        }
    }
}

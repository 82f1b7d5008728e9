/*
 * Reacts to a track click from the TrackAdapter by showing the options menu for that track. It
 * converts every track to a station item, refreshes the menu's state for the clicked track, starts
 * two lookups about that track and switches certain option entries on or off. Finally it shows the
 * options over the fragment's root view.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.action.music.MusicApi;
import com.galsaza.model.rhapsody.StationConverter;
import com.galsaza.model.rhapsody.Track;
import com.galsaza.rhapsody.adapter.TrackClickCallback;

import java.util.ArrayList;
import java.util.List;

final class ArtistTracksLoadListener implements TrackClickCallback {
    final ArtistTracksFragment owner;

    @Override
    public void onTrackClick(int position, List<Track> tracks) {
       // A null or empty list is ignored. Otherwise position must be a valid index, since it is
       // used with tracks.get.
       if (tracks != null && tracks.size() != 0) {
          List stations = new ArrayList();
          for (Track track : tracks) {
             stations.add(StationConverter.convert(track));
          }
          // The whole list is converted, not just the clicked track, and position tells showItems
          // which one was picked.
          owner.showItems(stations, position);

          // option items are toggled by their index in the options menu
          if (owner.isAttached()) {
             // Each index is only set while the owner is attached. Here entries 2, 9 and 10 are
             // enabled and 13 and 14 are disabled.
             owner.optionItems.get(2).enabled = true;
          }
          owner.updateTrackMenuState(tracks.get(position));

          // PlayerInfoCallback and MetadataResponseHandler receive the results of these lookups
          // later, after the menu may already be showing.
          MusicApi.fetchLibraryTracks(999, 0, new PlayerInfoCallback(owner, tracks.get(position)), false);
          owner.updateTrackPlaylistState(tracks.get(position));
          MusicApi.fetchFavorite(tracks.get(position).id, new MetadataResponseHandler(owner));
          this.owner.updatePlayableState();

          if (owner.isAttached()) {
             owner.optionItems.get(9).enabled = true;
          }
          if (owner.isAttached()) {
             owner.optionItems.get(10).enabled = true;
          }
          if (owner.isAttached()) {
             owner.optionItems.get(13).enabled = false;
          }
          if (owner.isAttached()) {
             owner.optionItems.get(14).enabled = false;
          }

          // Shown last, after every entry's state has been set.
          owner.showOptions(this.owner.rootView);
       }
    }

    ArtistTracksLoadListener(ArtistTracksFragment owner) {
       this.owner = owner;
    }
}

/*
 * Handles a tap on a track in the album fragment's list. It converts every track to a
 * StationConverter for showItems and sets the option entries for the tapped track. It also starts
 * two asynchronous lookups whose callbacks refine the menu later, then shows the options menu at
 * once.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.galsaza.action.music.MusicApi;
import com.galsaza.model.rhapsody.StationConverter;
import com.galsaza.model.rhapsody.Track;
import com.galsaza.rhapsody.adapter.TrackClickCallback;

final class TrackListListener implements TrackClickCallback {

  final RhapsodyAlbumFragment owner;

  @Override
  public final void onTrackClick(int i, List<Track> list) {
    // A null or empty list does nothing; i must be a valid index, since list.get(i) is read
    // without a check.
    if (list == null || list.size() == 0) {
      return;
    }

    List<StationConverter> converters = new ArrayList<>();
    Iterator iterator = list.iterator();
    while (iterator.hasNext()) {
      Track track = (Track) iterator.next();
      converters.add(StationConverter.fromTrack(track));
    }

    owner.showItems(converters, i);

    if (owner.isAttached()) {
      owner.optionItems.get(2).enabled = true;
    }
    owner.updateTrackMenuState(list.get(i));
    // Both callbacks update the menu again when they reply; the showOptions call below does not
    // wait for them.
    MusicApi.fetchLibraryTracks(999, 0, new PlayerInfoCallback(owner, list.get(i)), false);
    owner.updateTrackPlaylistState(list.get(i));
    MusicApi.fetchFavorite(list.get(i).id, new MetadataResponseHandler(owner));
    owner.updatePlayableState();
    if (owner.isAttached()) {
      owner.optionItems.get(9).enabled = false;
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
    owner.refreshList();
    owner.showOptions(owner.rootView);
  }

  TrackListListener(RhapsodyAlbumFragment rhapsodyalbumfragment) {
    owner = rhapsodyalbumfragment;
  }
}

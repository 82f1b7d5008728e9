/*
 * Opens the options menu for a tapped station. The list is converted with StationConverter and
 * shown at the tapped position, and the album menu state is set from that station.
 * MusicApi.fetchStations then starts with a StationListCallback holding that station, and the menu
 * is shown. A null or empty list does nothing.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.action.music.MusicApi;
import com.galsaza.model.rhapsody.Station;
import com.galsaza.model.rhapsody.StationConverter;
import com.galsaza.rhapsody.adapter.StationClickCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles a click on a station in the list.
 */
final class TrackSelectCallback implements StationClickCallback {
    final RhapsodyFragment2 owner;

    TrackSelectCallback(RhapsodyFragment2 fragment2) {
        owner = fragment2;
    }

    @Override
    public final void onStationClick(int position, List<Station> list) {
        if (list != null && list.size() != 0) {

            List tracks = new ArrayList<>();
            for (Station station : list) {
                tracks.add(StationConverter.convert(station));
            }

            owner.showItems(tracks, position);
            owner.updateAlbumMenuState(list.get(position));
            MusicApi.fetchStations(new StationListCallback(owner, list.get(position)));
            owner.showOptions(owner.rootView);
        }
    }
}

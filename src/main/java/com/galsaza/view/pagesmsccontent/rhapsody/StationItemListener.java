/*
 * Handles a station tapped inside the station adapter. Each station in the given list is converted
 * with StationConverter, and the converted list goes to the owner with the tapped position. The
 * menu state is updated for that station, a station fetch starts with a callback bound to it, and
 * the options view opens on the root view.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.action.music.MusicApi;
import com.galsaza.model.rhapsody.Station;
import com.galsaza.model.rhapsody.StationConverter;
import com.galsaza.rhapsody.adapter.StationClickCallback;

import java.util.ArrayList;
import java.util.List;

final class StationItemListener implements StationClickCallback {
	final StationListFragment owner;
	
	StationItemListener(StationListFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onStationClick(int pos, List<Station> paramList) {
		// A null or empty list does nothing. pos must be a valid index, because get(pos) has no
		// range check.
		if (paramList != null && paramList.size() != 0) {
			List tracks = new ArrayList<>();
			for (Station station : paramList) {
                tracks.add(StationConverter.convert(station));
			}
			owner.showItems(tracks, pos);
			owner.updateAlbumMenuState(paramList.get(pos));
			StationListFragment tempFragment = owner;
			Station station = paramList.get(pos);
			MusicApi.fetchStations(new StationListCallback(tempFragment, station));
			owner.showOptions(owner.rootView);
		} 
	}
}

/*
 * Fills the station list screen with fetched stations, turning the empty message on for an empty
 * result and off otherwise. On failure it refetches the stations for the genre's first link
 * through the owner's shared callback and stops after two retries.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.action.music.ListCallback;
import com.galsaza.action.music.MusicApi;

import java.util.List;

final class StationsLoadCallback implements ListCallback {
	private int errorCount;
	final StationListFragment owner;
	
	StationsLoadCallback(final StationListFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onError(Throwable paramThrowable) {
		errorCount++;
		// The retry goes through owner.stationsCallback, normally this same instance, so
		// errorCount accumulates. Failures 1 and 2 refetch, and the third does nothing more.
		if (errorCount < 3) {
			if (owner.stationsCallback == null) {
				owner.stationsCallback = new StationsLoadCallback(owner);
			}
			MusicApi.fetchGenreStations(owner.genre.links.get(0).id, owner.stationsCallback);
		}
	}

	@Override
	public final void onSuccess(List paramList) {
		errorCount = 0;
		String msg;
		if (paramList == null || paramList.size() == 0) {
			msg = owner.resources12.getString(com.galsaza.OPURES.R.string.no_stations_are_available_for_this_genre);
			StationListFragment.showEmptyView(owner.rootView, true, msg);
		} else {
			StationListFragment.showEmptyView(owner.rootView, false, null);
		}
		// owner.stations is replaced even when null or empty, so the next onActivityCreated
		// fetches again.
		owner.stations = paramList;
		owner.adapter.setStations(owner.stations);
	}
}

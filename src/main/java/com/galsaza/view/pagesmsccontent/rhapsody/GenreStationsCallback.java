/*
 * Keeps the genre's fetched stations in stationsList without showing them. A null result is stored
 * as it is, and a failure keeps the previous value.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.action.music.ListCallback;
import com.galsaza.model.rhapsody.Station;

import java.util.List;

/**
 * The genre's stations, kept for its stations page.
 */
final class GenreStationsCallback implements ListCallback<Station> {
	final GenreDetailFragment fragment;

	GenreStationsCallback(GenreDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(List<Station> list) {
		fragment.stationsList = list;
	}

	@Override
	public void onFailure(Throwable error) {
	}
}

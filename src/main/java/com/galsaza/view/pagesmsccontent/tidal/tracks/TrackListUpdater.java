/*
 * Puts a track list into the fragment's adapter, redraws the rows, then syncs the play button,
 * which needs the new tracks for its check.
 */
package com.galsaza.view.pagesmsccontent.tidal.tracks;

import java.util.List;

final class TrackListUpdater implements Runnable {
	final TidalTracksFragment fragment;
	final List tracks;
	
	TrackListUpdater(TidalTracksFragment fragment, List list) {
		this.fragment = fragment;
		this.tracks = list;
	}

	@Override
	public void run() {
		fragment.adapter.setTracks(tracks);
		fragment.adapter.notifyDataSetChanged();
		fragment.refreshPlayState();
	}
}

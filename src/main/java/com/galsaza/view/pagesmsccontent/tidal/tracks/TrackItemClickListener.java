/*
 * Maps a tapped list row to a track index in the adapter and starts playback there.
 */
package com.galsaza.view.pagesmsccontent.tidal.tracks;

import android.view.View;
import android.widget.AdapterView;

final class TrackItemClickListener implements AdapterView.OnItemClickListener {
	final TidalTracksFragment fragment;
	
	TrackItemClickListener(TidalTracksFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		// position 0 is the list header
		if (pos < 1) {
			return;
		}
		// For example, row 3 plays track index 2.
		fragment.playTrackAt(pos-1);		
	}
}

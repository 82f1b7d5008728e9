/*
 * Hands a loaded song list to the chart page's adapter, then refreshes the page's play marking
 * from it.
 */
package com.galsaza.view.pagesmsccontent.ttpod;

import com.galsaza.model.MusicTrack2;

import java.util.List;

/**
 * Shows a chart's loaded songs in the page's list, and marks the one the speaker plays.
 */
final class TracksLoadedRunnable implements Runnable {
	final TtpodFragment outer;
	final List<MusicTrack2> tracks;

	TracksLoadedRunnable(final TtpodFragment outer, final List<MusicTrack2> tracks) {
		this.outer = outer;
		this.tracks = tracks;
	}

	@Override
	public final void run() {
		outer.adapter.setTracks(tracks);
		// This runs after setTracks, so the marking is worked out against the songs just set
		// rather than against the previous list.
		outer.updatePlayState();
	}
}

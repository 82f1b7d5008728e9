/*
 * Runnable posted 150 ms after the enter animation to fill the track list. Tracks already present
 * on the fragment, for example from setTracks, are shown without a request; otherwise the
 * playlist's tracks are requested through the shared LoadTracksCallback.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.action.music.MusicApi;
import com.galsaza.app.WAApplication;

final class LoadTracksTask implements Runnable {

	final RhapsodyPlaylistFragment f;

	LoadTracksTask(RhapsodyPlaylistFragment fragment) {
		this.f = fragment;
	}

	@Override
	public void run() {
		if (f.tracks != null && f.tracks.size() != 0) {
			f.showTracks(f.tracks);
			WAApplication.instance.showLoading(f.getActivity(), false, null);
		} else {
			// The callback is created once and kept on the fragment so RemoveTrackCallback can
			// reuse it.
			if (f.loadTracksCallback == null) {
				f.loadTracksCallback = new LoadTracksCallback(f);
			}
			MusicApi.fetchPlaylistTracks(f.playlist.id, f.loadTracksCallback,
					true);
		}
	}
}

/*
 * Runnable queued after a fragment-hide menu event; it redraws the track rows and re-checks
 * whether the device plays one of these tracks, which also updates the play button.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

final class RefreshTracksTask implements Runnable {

	final RhapsodyPlaylistFragment fragment;

	RefreshTracksTask(RhapsodyPlaylistFragment f) {
		this.fragment = f;
	}

	@Override
	public void run() {
		fragment.trackAdapter.notifyDataSetChanged();
		fragment.isPlayingPlaylistTrack(fragment.tracks);
	}
}

/*
 * Sets the artist page's play button background from a playback state string. Only an exact,
 * case-sensitive "PLAYING" shows the pause icon; any other value, such as "playing" or "PAUSED",
 * shows the play icon.
 */
package com.galsaza.view.pagesmsccontent.tidal.artistdetail;

import com.galsaza.OPURES.R;

/**
 * Shows on the artist page's play button whether the artist's tracks play ("PLAYING") or not.
 */
final class PlayStateTask2 implements Runnable {
	final TidalArtistDetailFragment fragment;
	final String state;

	PlayStateTask2(TidalArtistDetailFragment fragment, String state) {
		this.fragment = fragment;
		this.state = state;
	}

	@Override
	public final void run() {
		fragment.playButton.setBackgroundResource(state.equals("PLAYING") ? R.drawable.select_icon_mymusic_pause : R.drawable.select_icon_mymusic_play);
	}
}

/*
 * Sets the album play button's background from a playback state string; it must run on the UI
 * thread, and state must not be null.
 */
package com.galsaza.view.pagesmsccontent.album;

import com.galsaza.OPURES.R;

final class PlayButtonStateRunnable implements Runnable {

	final AlbumFragment fragment;

	final String state;
	PlayButtonStateRunnable(AlbumFragment fragment, String state) {
		this.fragment = fragment;
		this.state = state;
	}

	@Override
	public final void run() {
		// STOPPED and PAUSED_PLAYBACK both show the pause drawable and PLAYING shows the play
		// drawable; any other string leaves the background unchanged.
		if (state.equals("STOPPED")) {
			fragment.playButton.setBackgroundResource(R.drawable.select_icon_mymusic_pause);
		} else if (state.equals("PLAYING")) {
			fragment.playButton.setBackgroundResource(R.drawable.select_icon_mymusic_play);
		} else if (state.equals("PAUSED_PLAYBACK")) {
			fragment.playButton.setBackgroundResource(R.drawable.select_icon_mymusic_pause);
		}
	}

}

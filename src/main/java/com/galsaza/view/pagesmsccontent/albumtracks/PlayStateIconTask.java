/*
 * Sets the host's play button background from a player state string, meant to run as a posted
 * Runnable. "STOPPED" and "PAUSED_PLAYBACK" both get the pause drawable, "PLAYING" gets the play
 * drawable, and any other string leaves the button unchanged.
 */
package com.galsaza.view.pagesmsccontent.albumtracks;

import com.galsaza.OPURES.R;

final class PlayStateIconTask implements Runnable {
	final AlbumTracksFragment host;
	final String action;

	PlayStateIconTask(AlbumTracksFragment host, String action) {
		this.host = host;
		this.action = action;
	}

	@Override
	public final void run() {
		if (action.equals("STOPPED")) {
			host.playButton.setBackgroundResource(R.drawable.select_icon_mymusic_pause);
		} else if (action.equals("PLAYING")) {
			host.playButton.setBackgroundResource(R.drawable.select_icon_mymusic_play);
		} else if (action.equals("PAUSED_PLAYBACK")) {
			host.playButton.setBackgroundResource(R.drawable.select_icon_mymusic_pause);
		}
	}
}

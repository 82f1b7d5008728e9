/*
 * Sets the header play button drawable from a player state string. STOPPED and PAUSED_PLAYBACK
 * show the pause drawable and PLAYING shows the play drawable; any other state leaves the button
 * unchanged.
 */
package com.galsaza.view.pagesmsccontent.tidal.tracks;

import com.galsaza.OPURES.R;

final class PlayButtonUpdater implements Runnable {
	final TidalTracksFragment fragment;
	final String state;
	
	PlayButtonUpdater(TidalTracksFragment fragment, String state) {
		this.fragment = fragment;
		this.state = state;
	}

	@Override
	public void run() {
		
		if (state.equals("STOPPED")) {
			fragment.playButton.setBackgroundResource(R.drawable.select_icon_mymusic_pause);
		} else if (state.equals("PLAYING")) {
			fragment.playButton.setBackgroundResource(R.drawable.select_icon_mymusic_play);
		} else if (state.equals("PAUSED_PLAYBACK")) {
			fragment.playButton.setBackgroundResource(R.drawable.select_icon_mymusic_pause);
		}
	}
}

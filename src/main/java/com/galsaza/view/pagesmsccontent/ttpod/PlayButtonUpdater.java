/*
 * Runnable posted on the fragment's handler that sets the header play button's drawable from a
 * player state string.
 */
package com.galsaza.view.pagesmsccontent.ttpod;

import com.galsaza.OPURES.R;

final class PlayButtonUpdater implements Runnable {
	final TtpodFragment outer;
	final String state;
	
	PlayButtonUpdater(final TtpodFragment outer, final String state) {
		this.outer = outer;
		this.state = state;
	}

	@Override
	public final void run() {
		// STOPPED and PAUSED_PLAYBACK both show the pause drawable and PLAYING shows the play
		// drawable; any other state leaves the background unchanged.
		if (this.state.equals("STOPPED")) {
			outer.playButton.setBackgroundResource(R.drawable.select_icon_mymusic_pause);
		} else if (this.state.equals("PLAYING")) {
			outer.playButton.setBackgroundResource(R.drawable.select_icon_mymusic_play);
		} else if (this.state.equals("PAUSED_PLAYBACK")) {
			outer.playButton.setBackgroundResource(R.drawable.select_icon_mymusic_pause);
		}
	}
}

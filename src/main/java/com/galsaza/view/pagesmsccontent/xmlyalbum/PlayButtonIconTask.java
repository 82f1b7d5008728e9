/*
 * Sets the header play button's background from a player status string. STOPPED and
 * PAUSED_PLAYBACK share one drawable, PLAYING uses the other, and any other status leaves the
 * background unchanged. Every caller posts it to the owner's handler.
 */
package com.galsaza.view.pagesmsccontent.xmlyalbum;

import com.galsaza.OPURES.R;

final class PlayButtonIconTask implements Runnable {

	final AlbumDetailFragment owner;
	final String status;

	PlayButtonIconTask(AlbumDetailFragment albumdetailfragment, String s) {
		super();
		owner = albumdetailfragment;
		status = s;
	}

	public final void run() {
		if (status.equals("STOPPED"))
			owner.playButton.setBackgroundResource(R.drawable.select_icon_mymusic_pause);
		else if (status.equals("PLAYING"))
			owner.playButton.setBackgroundResource(R.drawable.select_icon_mymusic_play);
		else if (status.equals("PAUSED_PLAYBACK"))
			owner.playButton.setBackgroundResource(R.drawable.select_icon_mymusic_pause);
	}
}

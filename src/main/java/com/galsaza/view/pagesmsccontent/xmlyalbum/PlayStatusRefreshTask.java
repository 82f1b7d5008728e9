/*
 * Decides which status the play button shows: the device's real status when its current item is
 * among the album's loaded tracks, otherwise STOPPED. The icon change is posted as a separate
 * PlayButtonIconTask, and nothing is posted without an active device.
 */
package com.galsaza.view.pagesmsccontent.xmlyalbum;

import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.PlayerStatus;

final class PlayStatusRefreshTask implements Runnable {

	final AlbumDetailFragment owner;

	PlayStatusRefreshTask(AlbumDetailFragment albumdetailfragment) {
		super();
		owner = albumdetailfragment;
	}

	public final void run() {
		DeviceItem deviceitem = WAApplication.instance.activeDevice;
		if (deviceitem != null) {
			PlayerStatus playerstatus = deviceitem.playerStatus;
			if (owner.containsCurrentTrack()) {
				String s = playerstatus.getPlayStatus();
				if (owner.handler != null)
					owner.handler.post(new PlayButtonIconTask(owner, s));
			} else if (owner.handler != null)
				owner.handler.post(new PlayButtonIconTask(owner, "STOPPED"));
		}
	}
}

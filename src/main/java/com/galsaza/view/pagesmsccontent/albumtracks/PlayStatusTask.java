/*
 * Reads the active device's player status and passes it to the host's postPlayState. When the
 * host's list does not hold the current track, it passes "STOPPED" instead. When no device is
 * active, nothing happens.
 */
package com.galsaza.view.pagesmsccontent.albumtracks;

import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.PlayerStatus;

final class PlayStatusTask implements Runnable {
	final AlbumTracksFragment host;

	PlayStatusTask(AlbumTracksFragment host) {
		this.host = host;
	}

	@Override
	public final void run() {
		DeviceItem device = WAApplication.instance.activeDevice;

		if (device != null) {
			PlayerStatus status = device.playerStatus;

			if (host.containsCurrentTrack()) {
				host.postPlayState(status.getPlayStatus());
			} else {
				host.postPlayState("STOPPED");
			}
		}
	}
}

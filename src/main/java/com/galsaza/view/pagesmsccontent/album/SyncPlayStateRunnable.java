/*
 * Sets the play button to the active device's status when this album is playing and to STOPPED
 * otherwise, doing nothing without an active device.
 */
package com.galsaza.view.pagesmsccontent.album;

import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.PlayerStatus;

final class SyncPlayStateRunnable implements Runnable {

	final AlbumFragment fragment;

	SyncPlayStateRunnable(AlbumFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		DeviceItem deviceItem = WAApplication.instance.activeDevice;
		if (deviceItem != null) {
			PlayerStatus stateItem = deviceItem.playerStatus;
			// The button update is posted again rather than applied here, so it runs after
			// anything already queued on the handler.
			if (fragment.isCurrentAlbumPlaying()) {
				if (fragment.handler != null) {
					fragment.handler.post(new PlayButtonStateRunnable(fragment, stateItem.getPlayStatus()));
				}
			} else {
				if (fragment.handler != null) {
					fragment.handler.post(new PlayButtonStateRunnable(fragment, "STOPPED"));
				}
			}
		}
	}
}

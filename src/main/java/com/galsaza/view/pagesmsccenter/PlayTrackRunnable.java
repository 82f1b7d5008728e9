/*
 * Runnable that passes its stored source device, target device and int value to
 * MultiroomApi.setSlaveVolume; all three are fixed at construction, so the call uses what was
 * captured when it was created.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.action.MultiroomApi;
import com.galsaza.model.DeviceItem;

final class PlayTrackRunnable implements Runnable {
	final PlayControlFragment	owner;

	final int					index;
	final DeviceItem			target;
	final DeviceItem			source;

	PlayTrackRunnable(PlayControlFragment fragment, DeviceItem sourceDevice,
	                  DeviceItem targetDevice, int value) {
		this.owner = fragment;
		this.source = sourceDevice;
		this.target = targetDevice;
		this.index = value;
	}

	@Override
	public final void run() {
		MultiroomApi.setSlaveVolume(this.source, this.target, this.index);
	}
}

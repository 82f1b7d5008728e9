package com.galsaza.view.pagesmsccenter;

import android.content.Intent;

import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.service.volume.VolumeDragListener;

/**
 * Ties volume dragging to the player's volume gate and to a delayed refresh.
 */
final class PlayerEventHandler implements VolumeDragListener {
	final PlayControlFragment	owner;

	PlayerEventHandler(PlayControlFragment fragment) {
		this.owner = fragment;
	}

	@Override
	public final void onStart() {
		DeviceItem device = WAApplication.instance.activeDevice;
		if (device != null) {
			// Closes the gate at drag start so device volume reports do not move the bar being dragged.
			device.playerStatus.volumeGate.setBlocked(true);
			device.playerStatus.volumeGate.refresh();
		}

		WAApplication.instance.sendBroadcast(new Intent("Action_Update_DragUI_All"));
		// The menu stays up while the drag lasts; onStop schedules its hide.
		this.owner.handler.removeCallbacks(this.owner.hideMenuRunnable);
	}

	@Override
	public final void onProgress(int progress) {
		PlayControlFragment.setGroupVolume(this.owner, progress);
	}

	@Override
	public final void onStop() {
		DeviceItem device = WAApplication.instance.activeDevice;
		if (device != null) {
			// Opens the gate again; reports are still held back for the gate's period from now.
			device.playerStatus.volumeGate.setBlocked(false);
			device.playerStatus.volumeGate.refresh();
		}
		// Hides the menu 5 seconds after the release.
		this.owner.handler.postDelayed(this.owner.hideMenuRunnable, 5000L);
	}

	@Override
	public final void onPause() {
		DeviceItem device = WAApplication.instance.activeDevice;
		if (device != null) {
			// Closes the gate while paused, so device volume reports do not update the view.
			device.playerStatus.volumeGate.setBlocked(true);
			device.playerStatus.volumeGate.refresh();
		}
	}
}

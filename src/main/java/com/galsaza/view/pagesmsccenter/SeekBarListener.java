/*
 * Drives seeking from the fragment's time seek bar. Touch start pauses the fragment's progress
 * updates and blocks the status tick and track gates; release seeks or skips, then in a finally
 * block shows the new time, forces it into the status and reopens the gates.
 */
package com.galsaza.view.pagesmsccenter;

import android.widget.SeekBar;

import com.galsaza.app.WAApplication;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.TimeFormatter;
import com.galsaza.service.AlarmApiClient;

final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
	final PlayControlFragment	owner;

	SeekBarListener(PlayControlFragment fragment) {
		this.owner = fragment;
	}

	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {
		this.owner.progressUpdateEnabled = false;

		AlarmApiClient client = WAApplication.instance.getActiveDeviceCallback();
		if (client == null) {
			return;
		}
		client.updatePlayStatus();
		client.updatePosition();

		PlayerStatus status = PlayControlFragment.getCurrentStatus();
		if (status != null) {
			status.tickGate.setBlocked(true);
			status.trackGate.setBlocked(true);
		}
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
		long progress = this.owner.timeSeekBar.getProgress();
		try {
			AlarmApiClient client = WAApplication.instance.getActiveDeviceCallback();
			if (client == null) {
				return;
			}
			// Releasing at the very end skips to the next track instead: with max 240, progress
			// 240 calls next(); with max 0, progress 0 seeks to 0.
			if ((progress == this.owner.timeSeekBar.getMax()) && (progress != 0L)) {
				client.next();
			} else {
				client.seek((int) progress);
			}
			client.updatePlayStatus();

			client.updatePosition();
		} catch (Exception e) {
			return;
		} finally {
			// This block also runs when there is no client or a call throws, so progress updates
			// are re-enabled and any status gets its gates reopened.
			this.owner.timeTick.setText(TimeFormatter.format(progress));
			PlayerStatus status = PlayControlFragment.getCurrentStatus();

			this.owner.progressUpdateEnabled = true;

			if (status != null) {
				status.forceTickTime(progress);
				status.trackGate.refresh();
				status.trackGate.setBlocked(false);
				status.tickGate.setBlocked(false);
			}
		}
	}
}

/*
 * Reconfigures PlayControlFragment's player controls for an iHeartRadio station when a message's
 * data carries iheart=true. The station type and the firmware check decide whether the title and
 * more button are active, and whether the time box uses a seek bar, a plain progress bar or
 * nothing. Each time bar used, and past the initial checks the volume bar, gets a freshly built
 * gray-and-red layered progress drawable.
 */
package com.galsaza.view.pagesmsccenter;

import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ScaleDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import com.galsaza.OPURES.R;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.iheart.station.IheartAlbumInfo;
import com.galsaza.view.alarm.utils.FirmwareChecker;

final class IheartUiHandler extends Handler {
	final PlayControlFragment	owner;

	IheartUiHandler(PlayControlFragment fragment) {
		this.owner = fragment;
	}

	@Override
	public final void handleMessage(Message message) {
		super.handleMessage(message);
		boolean oldFirmware;
		boolean iheart = message.getData().getBoolean("iheart");
		PlayerStatus status = PlayControlFragment.getCurrentStatus();
		// Nothing changes unless the message is flagged iheart, a status exists and the current
		// album is iHeartRadio station info.
		if ((status == null) || (!iheart) || (!(status.currentAlbum instanceof IheartAlbumInfo))) {
			return;
		}

		IheartAlbumInfo albumInfo = (IheartAlbumInfo) status.currentAlbum;
		if (FirmwareChecker.isOldFirmware(albumInfo.stationType)) {
			oldFirmware = true;
		} else {
			oldFirmware = false;
		}

		Log.i("IHEART_NEW", oldFirmware ? "旧版固件" : "新版固件");
		String title = status.currentAlbum.album;

		// Custom stations get a suffix: album "Rock" shows as "Rock Radio"; the type comparison
		// ignores case.
		if (albumInfo.stationType.toUpperCase().equals("CUSTOM")) {
			title = title + " Radio";
		}

		// Old firmware hides the title with INVISIBLE, which keeps its space in the layout.
		if (!oldFirmware) {
			this.owner.sourceTitle.setText(title);
			this.owner.sourceTitle.setVisibility(View.VISIBLE);
		} else {
			this.owner.sourceTitle.setText("");
			this.owner.sourceTitle.setVisibility(View.INVISIBLE);
		}

		boolean enabled;
		// The more button is touched only for iHeartRadio network radio, enabled on new firmware
		// and disabled on old; otherwise its state is left as it was.
		if (status.getTrackSource().equals("RADIO-NETWORK")
		        && status.getSourceName().contains("iHeartRadio")) {

			PlayControlFragment fragment = this.owner;

			if (oldFirmware) {
				enabled = false;
			} else {
				enabled = true;
			}
			fragment.moreButton.setEnabled(enabled);
		}

		this.owner.normalControls.setVisibility(View.INVISIBLE);

		this.owner.extraControls.setVisibility(View.INVISIBLE);

		this.owner.iheartControls.setVisibility(View.VISIBLE);

		// Old firmware hides all timing views; LIVE stations hide only the time box; other types
		// rebuild the progress drawable below.
		if (oldFirmware) {
			this.owner.timeBox.setVisibility(View.INVISIBLE);
			this.owner.timeSeekBar.setVisibility(View.INVISIBLE);
			this.owner.timeProgressBar.setVisibility(View.INVISIBLE);
		} else if (albumInfo.stationType.toUpperCase().equals("LIVE")) {
			this.owner.timeBox.setVisibility(View.INVISIBLE);
		} else {

			// progress bar background
			ColorDrawable progressBackground = new ColorDrawable(this.owner.resources
			        .getColor(R.color.gray));

			// secondary progress bar background
			ColorDrawable secondaryProgressBackground = new ColorDrawable(this.owner.resources
			        .getColor(R.color.gray));

			ColorDrawable progressFillColor = new ColorDrawable(this.owner.resources
			        .getColor(R.color.red));

			// ProgressBar sets this layer's level from its progress, and with scale 1 the red fill
			// is drawn from the left at that fraction: progress 30 of 100 gives level 3000 of
			// 10000 and 30% width; -1 leaves the height unscaled.
			ScaleDrawable progressFill = new ScaleDrawable(progressFillColor, Gravity.LEFT, 1, -1);

			LayerDrawable progressDrawable =
			        new LayerDrawable(new Drawable[] { progressBackground,
			                secondaryProgressBackground, progressFill });

			// Set up IDs for the three layers:
			progressDrawable.setId(0, android.R.id.background);
			progressDrawable.setId(1, android.R.id.secondaryProgress);
			progressDrawable.setId(2, android.R.id.progress);

			// Custom stations show a non-interactive progress bar, all other types a draggable
			// seek bar.
			if (albumInfo.stationType.toUpperCase().equals("CUSTOM")) {
				this.owner.timeSeekBar.setVisibility(View.INVISIBLE);

				this.owner.timeProgressBar.setVisibility(View.VISIBLE);

				// The old bounds are kept and set on the new drawable, since a newly built
				// drawable starts with empty bounds.
				Rect bounds = this.owner.timeProgressBar.getProgressDrawable().getBounds();
				this.owner.timeProgressBar.setProgressDrawable(progressDrawable);
				this.owner.timeProgressBar.getProgressDrawable().setBounds(bounds);
			} else {
				this.owner.timeSeekBar.setVisibility(View.VISIBLE);

				this.owner.timeProgressBar.setVisibility(View.INVISIBLE);

				Rect bounds = this.owner.timeSeekBar.getProgressDrawable().getBounds();
				this.owner.timeSeekBar.setProgressDrawable(progressDrawable);
				this.owner.timeSeekBar.getProgressDrawable().setBounds(bounds);
			}

			this.owner.timeBox.setVisibility(View.VISIBLE);

		}

		// progress bar background
		ColorDrawable progressBackground = new ColorDrawable(this.owner.resources
		        .getColor(R.color.gray));

		// secondary progress bar background
		ColorDrawable secondaryProgressBackground = new ColorDrawable(this.owner.resources
		        .getColor(R.color.gray));

		// The volume bar gets its own drawable instance because a drawable holds a single level
		// and bounds, so sharing one with a time bar would mix their fills.
		ColorDrawable progressFillColor = new ColorDrawable(this.owner.resources
		        .getColor(R.color.red));

		ScaleDrawable progressFill = new ScaleDrawable(progressFillColor, Gravity.LEFT, 1, -1);

		LayerDrawable progressDrawable =
		        new LayerDrawable(new Drawable[] { progressBackground,
		                secondaryProgressBackground, progressFill });

		// Set up IDs for the three layers:
		progressDrawable.setId(0, android.R.id.background);
		progressDrawable.setId(1, android.R.id.secondaryProgress);
		progressDrawable.setId(2, android.R.id.progress);

		Rect bounds = this.owner.volumeSeekBar.getProgressDrawable().getBounds();
		this.owner.volumeSeekBar.setProgressDrawable(progressDrawable);
		this.owner.volumeSeekBar.getProgressDrawable().setBounds(bounds);
	}
}

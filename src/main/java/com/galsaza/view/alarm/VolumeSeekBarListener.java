/*
 * Updates the fragment's volumeText only when the user lets go of the seek bar, writing the
 * progress plus "%", so progress 35 shows "35%". Moves during a drag and changes set from code
 * leave the text unchanged.
 */
package com.galsaza.view.alarm;

import android.widget.SeekBar;

final class VolumeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final AlarmEditFragment owner;

    VolumeSeekBarListener(AlarmEditFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        owner.volumeText.setText(seekBar.getProgress() + "%");
    }
}

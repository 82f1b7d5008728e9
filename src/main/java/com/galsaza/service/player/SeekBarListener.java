/*
 * Each touch event is forwarded to the listener given at construction; a null listener turns every
 * event into a no-op.
 */
package com.galsaza.service.player;

import android.widget.SeekBar;

/**
 * Turns a volume SeekBar's touch events into PlayerEventListener events; only changes made by
 * the user are passed on.
 */
public class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final PlayerEventListener listener;

    public SeekBarListener(PlayerEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Changes made by setProgress in code arrive with fromUser false and are dropped, so
        // updating the bar from the speaker does not echo back as a user change.
        if (fromUser && listener != null) {
            listener.onProgress(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (listener != null) {
            listener.onStart();
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (listener != null) {
            // The value the bar ended on is sent again just before onStop.
            listener.onProgress(seekBar.getProgress());
            listener.onStop();
        }
    }
}

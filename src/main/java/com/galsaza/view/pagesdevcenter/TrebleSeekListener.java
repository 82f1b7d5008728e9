package com.galsaza.view.pagesdevcenter;

import android.widget.SeekBar;

/**
 * Treble slider: when the user lets go, its position (0 to 100) is sent as a level from -5 to 5,
 * e.g. 50 gives 0 and 80 gives 3.
 */
final class TrebleSeekListener implements SeekBar.OnSeekBarChangeListener {
    final BassTrebleActivity activity;

    TrebleSeekListener(BassTrebleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        BassTrebleActivity.sendTreble(Math.round((seekBar.getProgress() - 50) / 10f));
    }
}

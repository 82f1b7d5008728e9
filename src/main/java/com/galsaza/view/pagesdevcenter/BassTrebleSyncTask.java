package com.galsaza.view.pagesdevcenter;

/**
 * Sets the bass and treble sliders from the device item; runs on the screen's thread.
 */
final class BassTrebleSyncTask implements Runnable {
    final BassTrebleActivity activity;

    BassTrebleSyncTask(BassTrebleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (!activity.isFinishing()) {
            activity.syncSeekBars();
        }
    }
}

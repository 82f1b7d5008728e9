/*
 * Clears the two application-wide flags unconditionally, then resets progress only on an activity
 * that is not finishing.
 */
package com.galsaza.view.pagesmsccontent;

import com.galsaza.app.WAApplication;

/**
 * Run 500 ms after the main page comes back from an offline timeout, once the services were
 * restarted: clears the timeout and the pending restart, and shows the device list again if no
 * speaker is left.
 */
final class ResumeTask implements Runnable {
    final MusicContentPagersActivity activity;

    ResumeTask(MusicContentPagersActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        WAApplication.offlineTimeout = false;
        WAApplication.pendingRestart = false;
        // The flags are static and are cleared before this check, so they reset even when the
        // activity is finishing.
        if (!activity.isFinishing()) {
            activity.resetProgress();
        }
    }
}

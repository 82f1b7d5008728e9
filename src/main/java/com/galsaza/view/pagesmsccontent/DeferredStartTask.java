/*
 * Posted a second after the message page opens, it finishes the start that the activity put off:
 * the waiting dialog goes first, then FirmwareDownloadService starts if the activity is still
 * alive.
 */
package com.galsaza.view.pagesmsccontent;

import android.content.Intent;

import com.galsaza.app.WAApplication;
import com.galsaza.utils.FirmwareUpdateWithApp.FirmwareDownloadService;

/**
 * The start of a main page opened with a message (FROM_GBMAIN_MUSIC), run 1000 ms after the
 * message shows: hides the waiting dialog and starts the firmware download service, as a normal
 * start does at once.
 */
final class DeferredStartTask implements Runnable {
    final MusicContentPagersActivity activity;

    DeferredStartTask(MusicContentPagersActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        WAApplication.instance.showLoading(activity, false, null);
        // The dialog is hidden even on a finishing activity; only the service start is skipped.
        if (activity.isFinishing()) {
            return;
        }
        activity.startService(new Intent(activity, FirmwareDownloadService.class));
    }
}

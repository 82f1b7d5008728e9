/*
 * A worker thread that moves the timed message dialog onto the main thread, in the same way as
 * ErrorDialogThread. TimedDialogRunnable gets this thread object, so it reads app, context,
 * message and the fixed centre gravity from its fields.
 */
package com.galsaza.app;

import android.app.Activity;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;

/**
 * Started by WAApplication.showTimedDialog off the main thread: hands the rate-limited, centred
 * message dialog (TimedDialogRunnable) to the main thread.
 */
final class MessageDialogThread extends Thread {
    final WAApplication app;
    final ContextWrapper context;
    final String message;
    /** Same gravity as the main-thread path of showTimedDialog. */
    final int gravity = Gravity.CENTER;

    MessageDialogThread(WAApplication app, ContextWrapper context, String message) {
        this.app = app;
        this.context = context;
        this.message = message;
    }

    @Override
    public final void run() {
        TimedDialogRunnable step = new TimedDialogRunnable(this);
        if (context instanceof Activity) {
            ((Activity) context).runOnUiThread(step);
        } else {
            // Other contexts go through a Handler on the main looper.
            new Handler(Looper.getMainLooper()).post(step);
        }
    }
}

/*
 * A worker thread that moves the message dialog onto the main thread. It creates a DialogRunnable,
 * which gets this thread object and so its app, context and message. It delivers the
 * DialogRunnable through the activity when the context is one, or through a main-looper Handler
 * otherwise.
 */
package com.galsaza.app;

import android.app.Activity;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;

/**
 * Started by WAApplication.showMessage off the main thread: hands the rate-limited message dialog
 * (DialogRunnable) to the main thread.
 */
final class ErrorDialogThread extends Thread {
    final WAApplication app;
    final ContextWrapper context;
    final String message;

    ErrorDialogThread(WAApplication app, ContextWrapper context, String message) {
        this.app = app;
        this.context = context;
        this.message = message;
    }

    @Override
    public final void run() {
        DialogRunnable step = new DialogRunnable(this);
        if (context instanceof Activity) {
            ((Activity) context).runOnUiThread(step);
        } else {
            // A context that is not an activity has no runOnUiThread, so a Handler on the main
            // looper posts the step.
            new Handler(Looper.getMainLooper()).post(step);
        }
    }
}

/*
 * A main-thread step that shows one short toast in the given activity.
 */
package com.galsaza.app;

import android.app.Activity;
import android.widget.Toast;

/**
 * Shows WAApplication.showToast's message as a short toast on the activity's main thread.
 */
final class ToastRunnable implements Runnable {
    final Activity activity;
    final String message;

    ToastRunnable(Activity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void run() {
        // The activity is the toast's context, and the step must run on the main thread.
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}

/*
 * Runs on the UI thread, posted by showLoading, and shows, updates or dismisses the single
 * LoadingDialog kept in app.loadingDialog.
 */
package com.galsaza.app;

import android.app.Activity;

import com.galsaza.view.dlg.LoadingDialog;

final class ProgressDialogRunnable implements Runnable {
    ProgressDialogRunnable(WAApplication app, boolean show, String message, Activity activity) {
        this.app = app;
        this.show = show;
        this.message = message;
        this.activity = activity;
    }
    final WAApplication app;
    final boolean show;
    final Activity activity;
    final String message;
    public final void run() {
        try {
            if (show) {
                // A new dialog is built when none exists or the last one was closed. One that is
                // still showing only gets the new message, so repeated show calls never stack
                // dialogs.
                if (app.loadingDialog == null || !app.loadingDialog.isShowing()) {
                    app.loadingDialog = new LoadingDialog(activity);
                    app.loadingDialog.setMessage(message);
                    app.loadingDialog.setCanceledOnTouchOutside(false);
                    app.loadingDialog.setCancelable(false);
                    app.loadingDialog.show();
                } else {
                    app.loadingDialog.setMessage(message);
                }
            } else {
                if (app.loadingDialog != null && app.loadingDialog.isShowing()) {
                    app.loadingDialog.dismiss();
                    // Cleared so the next show builds a fresh dialog for the activity passed at
                    // that time.
                    app.loadingDialog = null;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}

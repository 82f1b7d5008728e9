/*
 * Listener for the one status request that WaitDialogLauncher sends. Both outcomes hide the wait
 * dialog and then pass a boolean to the optional WaitCallback.
 */
package com.galsaza.action.wait;

import android.app.Activity;

import com.galsaza.action.DevicePropertyListener;
import com.galsaza.app.WAApplication;
import com.galsaza.model.FirmwareInfo;

/**
 * The speaker's status for WaitDialogLauncher: hides the wait dialog and answers whether the
 * speaker reaches the internet; no answer counts as no.
 */
final class InternetCheckListener implements DevicePropertyListener {
    final Activity activity;
    final WaitCallback callback;

    InternetCheckListener(Activity activity, WaitCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String content, FirmwareInfo fwInfo) {
        // The dialog is hidden before the callback runs, so it is gone by then. The activity may
        // be null when the launcher had no Activity.
        WAApplication.instance.showLoading(activity, false, null);
        if (callback != null) {
            // A missing firmware status counts as no internet.
            callback.onResult(fwInfo != null && fwInfo.isInternetAvailable());
        }
    }

    @Override
    public void onFailure(Throwable error) {
        // A failed request also hides the dialog and answers false.
        WAApplication.instance.showLoading(activity, false, null);
        if (callback != null) {
            callback.onResult(false);
        }
    }
}

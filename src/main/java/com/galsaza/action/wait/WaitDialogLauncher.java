/*
 * Has one static entry point. It shows the wait dialog, requests the device status, and leaves
 * hiding the dialog and answering the callback to InternetCheckListener.
 */
package com.galsaza.action.wait;

import android.app.Activity;
import android.content.Context;

import com.galsaza.OPURES.R;
import com.galsaza.action.DevicePropertyApi;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;

/**
 * Before an upgrade: shows the wait dialog while the speaker is asked for its status, then tells
 * the callback whether the speaker reaches the internet (so it can fetch the firmware) or not.
 */
public final class WaitDialogLauncher {

    private WaitDialogLauncher() {
    }

    public static void show(Context context, DeviceItem device, WaitCallback callback) {
        // A Context that is not an Activity gives a null activity, which is passed on to the
        // dialog and to the listener.
        Activity activity = context instanceof Activity ? (Activity) context : null;
        WAApplication.instance.showLoading(activity, true, WAApplication.instance.getString(R.string.pleasewait));
        // The listener hides the dialog on success and on failure alike, so each show is closed by
        // its one reply.
        DevicePropertyApi.getStatus(device, new InternetCheckListener(activity, callback));
    }
}

/*
 * Carries the result of the about page's status request: success posts a DeviceStatusRunnable with
 * the firmware info to the main thread, and failure clears the loading indicator.
 */
package com.galsaza.view.pagesdevconfig;

import com.galsaza.action.DevicePropertyListener;
import com.galsaza.app.WAApplication;
import com.galsaza.model.FirmwareInfo;

/**
 * The speaker's status for the about page: the loading indicator goes and the list is built from
 * the status; on a failure only the indicator goes.
 */
final class DeviceInfoCallback implements DevicePropertyListener {
    final AboutDeviceActivity activity;

    DeviceInfoCallback(AboutDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String content, FirmwareInfo fwInfo) {
        // The list work touches views, so it is posted to the main thread rather than run on the
        // callback's thread.
        activity.runOnUiThread(new DeviceStatusRunnable(this, fwInfo));
    }

    @Override
    public final void onFailure(Throwable error) {
        WAApplication.instance.showLoading(activity, false, null);
    }
}

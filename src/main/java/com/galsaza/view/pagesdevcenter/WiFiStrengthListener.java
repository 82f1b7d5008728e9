package com.galsaza.view.pagesdevcenter;

import com.galsaza.action.DevicePropertyListener;
import com.galsaza.model.FirmwareInfo;

/**
 * The speaker's status for the Wi-Fi strength screen.
 */
final class WiFiStrengthListener implements DevicePropertyListener {
    final WiFiStrengthActivity activity;

    WiFiStrengthListener(WiFiStrengthActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String content, FirmwareInfo fwInfo) {
        activity.showStatus(fwInfo);
    }

    @Override
    public final void onFailure(Throwable error) {
        activity.showStatus(null);
    }
}

/*
 * Adapts a device property listener to DeviceUpgrader: both outcomes go into the same
 * onDeviceStatus call, success with the reported firmware and failure as null.
 */
package com.galsaza.view.pagesdevconfig;

import com.galsaza.action.DevicePropertyListener;
import com.galsaza.model.FirmwareInfo;

/**
 * The speaker's status during an upgrade: DeviceUpgrader compares its firmware with the one it
 * waits for. No answer means the speaker is busy writing or restarting.
 */
final class UpgradeStatusCallback implements DevicePropertyListener {
    final DeviceUpgrader upgrader;

    UpgradeStatusCallback(DeviceUpgrader upgrader) {
        this.upgrader = upgrader;
    }

    @Override
    public final void onSuccess(String content, FirmwareInfo fwInfo) {
        upgrader.onDeviceStatus(fwInfo);
    }

    @Override
    public final void onFailure(Throwable error) {
        // The error is dropped, so null is the only failure signal the upgrader receives.
        upgrader.onDeviceStatus(null);
    }
}

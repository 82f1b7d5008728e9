/*
 * Holds the device and the time the switch began. Each run checks whether the phone is connected
 * to the device's SSID and reports through owner.report.
 */
package com.galsaza.utils;

import java.util.TimerTask;

import com.galsaza.model.DeviceItem;

/**
 * The poll of WifiUtils.setDevice: every second checks whether the phone reached the speaker's
 * network, and gives up after the switch timeout.
 */
final class WifiSwitchTask extends TimerTask {
    final WifiUtils owner;
    final DeviceItem device;
    final long startTime;

    WifiSwitchTask(WifiUtils owner, DeviceItem device, long startTime) {
        this.owner = owner;
        this.device = device;
        this.startTime = startTime;
    }

    @Override
    public final void run() {
        if (WifiUtils.isConnectedTo(owner.context, device.ssid)) {
            // Cancelled before reporting, so each switch is reported once.
            cancel();
            owner.report(new SwitchResult(owner, device, SwitchResult.CONNECTED));
        } else if (System.currentTimeMillis() - startTime > WifiUtils.SWITCH_TIMEOUT_MILLIS) {
            cancel();
            owner.report(new SwitchResult(owner, device, SwitchResult.TIMEOUT));
        }
    }
}

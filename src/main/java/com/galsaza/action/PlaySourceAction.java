/*
 * Forwards the device and mode string unchanged to DevicePropertyApi.setSwitchMode; the mode is
 * not checked here.
 */
package com.galsaza.action;

import com.galsaza.model.DeviceItem;

/**
 * Another name of DevicePropertyApi.setSwitchMode: switches a speaker's input (line-in,
 * bluetooth, udisk, TFcard, optical).
 */
public final class PlaySourceAction {

    private PlaySourceAction() {
    }

    public static void switchSource(DeviceItem device, String mode) {
        DevicePropertyApi.setSwitchMode(device, mode);
    }
}

/*
 * Stores the reported address and, when it is not null and the device manager exists, starts a
 * search there; a null address only clears what was stored.
 */
package com.galsaza.action.deviceip;

import com.galsaza.app.WAApplication;

/**
 * The address that a speaker in setup reported once it joined the Wi-Fi: it is kept, and the
 * speaker is looked for there at once.
 */
public final class DeviceIpAction {
    /**
     * This is volatile, so a value set on one thread is seen by readers on other threads.
     */
    private static volatile String deviceIp = null;

    private DeviceIpAction() {
    }

    public static void setDeviceIp(String ip) {
        deviceIp = ip;
        if (ip != null && WAApplication.deviceManager != null) {
            WAApplication.deviceManager.searchDevice(ip);
        }
    }

    public static String getDeviceIp() {
        return deviceIp;
    }
}

/*
 * TimerTask run repeatedly while ConfigWifiFragment waits for the configured device; each run ends
 * one of four ways: setup finished, device found, time up, or a new search sent.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.connectnetwork;

import com.galsaza.model.DeviceItem;
import com.galsaza.service.DeviceManager2;
import com.galsaza.view.pagesmsccontent.easylink.EasyLinkConstants;

import java.util.TimerTask;

/**
 * Looks among the devices found for the one that took the Wi-Fi settings, by its UUID or the
 * address it reported, and asks the network again while it is missing; gives up after
 * EasyLinkConstants.MAX_DURATION.
 */
final class DeviceSearchTask extends TimerTask {
    final ConfigWifiFragment fragment;
    /**
     * In System.currentTimeMillis terms; the time limit is measured from here, not from the start
     * of sending.
     */
    final long searchStart;
    final String ip;

    DeviceSearchTask(ConfigWifiFragment fragment, long searchStart, String ip) {
        this.fragment = fragment;
        this.searchStart = searchStart;
        this.ip = ip;
    }

    @Override
    public final void run() {
        // A cancelled or completed setup stops this task without reporting.
        if (fragment.finished) {
            cancel();
            return;
        }
        DeviceItem device = findDevice();
        if (device != null) {
            // cancel comes before the report, so this task reports the device once.
            cancel();
            ConfigWifiFragment.onDeviceOnline(fragment, device);
            return;
        }
        // Strictly greater: at exactly MAX_DURATION ms elapsed, one more search is still sent.
        if (System.currentTimeMillis() - searchStart > EasyLinkConstants.MAX_DURATION) {
            cancel();
            ConfigWifiFragment.onSearchTimeout(fragment);
            return;
        }
        ConfigWifiFragment.sendSearch();
    }

    private DeviceItem findDevice() {
        String uuid = fragment.deviceUuid;
        for (DeviceItem device : DeviceManager2.getInstance().getDevices()) {
            if (device == null) {
                continue;
            }
            // The stored uuid may carry a "uuid:" prefix or not; for example a device uuid abc
            // matches both "abc" and "uuid:abc".
            if (device.uuid != null && (device.uuid.equals(uuid) || ("uuid:" + device.uuid).equals(uuid))) {
                return device;
            }
            // The address is a fallback, tried for each device after its UUID check fails.
            if (ip != null && ip.equals(device.ip)) {
                return device;
            }
        }
        return null;
    }
}

// Stands in for the speaker maker's soft-AP setup SDK (com.wiimusoftapsdklibrary): its Wi-Fi helpers,
// done through Android's WifiManager.
package com.wiimusoftapsdklibrary;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import java.util.List;

/**
 * Looks up the phone's saved Wi-Fi networks and tells the security type of a scanned network.
 */
public final class WifiApUtils {
    /** Open network. */
    public static final int SECURITY_NONE = 0;
    /** WEP key. */
    public static final int SECURITY_WEP = 1;
    /** WPA/WPA2/WPA3 personal (pre-shared key). */
    public static final int SECURITY_PSK = 2;
    /** WPA enterprise (802.1x). */
    public static final int SECURITY_EAP = 3;

    private WifiApUtils() {
    }

    /**
     * The saved network whose SSID is {@code ssid} (with or without the surrounding quotes), or null
     * when the phone has none saved under that name.
     */
    public static WifiConfiguration getConfiguration(Context context, String ssid) {
        if (ssid == null) {
            return null;
        }
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        List<WifiConfiguration> saved = wifi == null ? null : wifi.getConfiguredNetworks();
        if (saved == null) {
            return null;
        }
        String quoted = ssid.startsWith("\"") ? ssid : "\"" + ssid + "\"";
        for (WifiConfiguration config : saved) {
            if (quoted.equals(config.SSID) || ssid.equals(config.SSID)) {
                return config;
            }
        }
        return null;
    }

    /**
     * The security type of a scanned network, from its capabilities string: one of
     * {@link #SECURITY_NONE}, {@link #SECURITY_WEP}, {@link #SECURITY_PSK}, {@link #SECURITY_EAP}.
     */
    public static int getSecurity(ScanResult result) {
        String caps = result.capabilities == null ? "" : result.capabilities;
        if (caps.contains("WEP")) {
            return SECURITY_WEP;
        }
        if (caps.contains("PSK") || caps.contains("SAE")) {
            return SECURITY_PSK;
        }
        if (caps.contains("EAP")) {
            return SECURITY_EAP;
        }
        return SECURITY_NONE;
    }
}

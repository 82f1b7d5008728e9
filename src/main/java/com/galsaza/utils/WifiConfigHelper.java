/*
 * Each call to createConfiguration builds a fresh WifiConfiguration. addNetwork registers it and
 * stores the id Android assigns in networkId, which enableNetwork then uses. So a new
 * configuration must go through addNetwork before enableNetwork or connectNetwork is called on it.
 */
package com.galsaza.utils;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

/**
 * Joins the phone to a Wi-Fi network through Android's WifiManager: builds the network's
 * configuration from its SSID, password and security kind, adds it, and connects to it.
 * Security kinds: 0 open, 1 WEP, 2 WPA/WPA2 personal, 3 enterprise.
 */
public final class WifiConfigHelper {
    public static final int SECURITY_NONE = 0;
    public static final int SECURITY_WEP = 1;
    public static final int SECURITY_PSK = 2;
    public static final int SECURITY_EAP = 3;

    private final WifiManager wifiManager;

    public WifiConfigHelper(Context context) {
        // Takes the service from the application context, so the helper holds no activity.
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public final WifiConfiguration createConfiguration(String ssid, String password, int security) {
        WifiConfiguration config = new WifiConfiguration();
        // Android expects a text SSID in double quotes: "Home" is stored as "\"Home\"".
        config.SSID = "\"" + ssid + "\"";
        switch (security) {
            case SECURITY_WEP:
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
                config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
                if (password != null && password.length() > 0) {
                    // A key of 10, 26 or 58 hex digits goes in raw; any other password is quoted
                    // as a text key. Only key slot 0 is used.
                    config.wepKeys[0] = password.matches("[0-9A-Fa-f]{10}|[0-9A-Fa-f]{26}|[0-9A-Fa-f]{58}")
                            ? password : "\"" + password + "\"";
                }
                config.wepTxKeyIndex = 0;
                break;
            case SECURITY_PSK:
            // Kind 3 gets the same pre-shared-key settings as kind 2.
            case SECURITY_EAP:
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
                if (password != null && password.length() > 0) {
                    // Exactly 64 hex digits are taken as a raw key; anything else, such as an
                    // ordinary passphrase, is quoted.
                    config.preSharedKey = password.matches("[0-9A-Fa-f]{64}") ? password : "\"" + password + "\"";
                }
                break;
            default:
                // Kind 0 and any unknown kind give an open network with no key.
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                break;
        }
        return config;
    }

    /** Adds the network and connects to it; false when Android refuses it. */
    public final boolean addNetwork(WifiConfiguration config) {
        if (config == null || wifiManager == null) {
            return false;
        }
        int id = wifiManager.addNetwork(config);
        // A negative id means Android refused the configuration.
        if (id < 0) {
            return false;
        }
        config.networkId = id;
        return enableNetwork(config);
    }

    /** Connects to a network that the phone already knows. */
    public final boolean enableNetwork(WifiConfiguration config) {
        if (config == null || wifiManager == null) {
            return false;
        }
        // Passing true asks Android to connect to this network and disable the others.
        boolean enabled = wifiManager.enableNetwork(config.networkId, true);
        // The result of reconnect is ignored; the answer is enableNetwork's.
        wifiManager.reconnect();
        return enabled;
    }

    public final boolean connectNetwork(WifiConfiguration config) {
        return enableNetwork(config);
    }
}

/*
 * Answers whether the phone is on, or can see, a network by comparing names with one pair of
 * surrounding quotes dropped, and drives a switch to a speaker's network. setDevice chooses how to
 * start the switch: nothing when already connected, enabling a saved network, or adding an open
 * one. After that it runs WifiSwitchTask on a Timer every second with the start time. Every
 * outcome goes through report, which posts the SwitchResult to the main thread. switchTimer is the
 * one piece of shared state, and each new setDevice cancels the previous poll before anything
 * else.
 */
package com.galsaza.utils;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;

import com.galsaza.model.DeviceItem;

import java.util.List;
import java.util.Timer;

/**
 * The phone's Wi-Fi during speaker setup: which network it is on, what it sees, and the switch back
 * to a speaker's network (setDevice), whose result goes to the listener: onConnected once the
 * phone is on it, onTimeout after 30 s, onFailed when Android refuses the switch.
 */
public final class WifiUtils {
    /**
     * In ms: 30 000 is the 30 s limit of a switch.
     */
    static final long SWITCH_TIMEOUT_MILLIS = 30000L;
    /**
     * Period in ms of the WifiSwitchTask poll that setDevice schedules; its first run has no
     * delay.
     */
    static final long SWITCH_POLL_MILLIS = 1000L;

    final Context context;
    final WifiManager wifiManager;
    /**
     * Switch outcomes are posted here, so listener callbacks run on the main thread whichever
     * thread calls report.
     */
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    ConfigCallbackListener listener;
    /**
     * The poll of the last setDevice, or null; setDevice cancels it before it starts another.
     */
    Timer switchTimer;
    boolean returnToDevice = true;

    public WifiUtils(Context context) {
        // Only the application context is kept, so this long-lived helper never holds on to an
        // Activity.
        this.context = context.getApplicationContext();
        // Can be null; the public methods check it first, and findConfigured relies on the check
        // that setDevice does.
        this.wifiManager = (WifiManager) this.context.getSystemService(Context.WIFI_SERVICE);
    }

    /** Whether the phone is on the Wi-Fi network named ssid (quotes ignored). */
    public static boolean isConnectedTo(Context context, String ssid) {
        // A null name never matches.
        if (ssid == null) {
            return false;
        }
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
        // No manager, no connection info or no reported name all give false.
        if (info == null || info.getSSID() == null) {
            return false;
        }
        // Example: the system reports "\"Speaker\"" and ssid is "Speaker"; both strip to Speaker,
        // so the result is true.
        return strip(info.getSSID()).equals(strip(ssid));
    }

    static String strip(String ssid) {
        // Trims first, so " \"ab\" " becomes ab; only one outer pair of quotes is removed, and a
        // lone quote (length 1) stays as it is.
        String s = ssid.trim();
        if (s.length() >= 2 && s.startsWith("\"") && s.endsWith("\"")) {
            s = s.substring(1, s.length() - 1);
        }
        return s;
    }

    /** The latest scan result for ssid, or null when the phone does not see it. */
    public final ScanResult getScanResult(String ssid) {
        if (ssid == null || wifiManager == null) {
            return null;
        }
        // These are the results of the last scan the system finished; this call starts no scan,
        // and the first entry with a matching name wins.
        List<ScanResult> results = wifiManager.getScanResults();
        if (results != null) {
            for (ScanResult result : results) {
                if (result.SSID != null && strip(result.SSID).equals(strip(ssid))) {
                    return result;
                }
            }
        }
        return null;
    }

    public final ScanResult findScanResult(String ssid) {
        return getScanResult(ssid);
    }

    public final void setWifiEnabled(boolean enabled) {
        // Changes the state only when it differs, so repeated calls do nothing.
        if (wifiManager != null && wifiManager.isWifiEnabled() != enabled) {
            wifiManager.setWifiEnabled(enabled);
        }
    }

    /**
     * Whether the next switch goes to a speaker's own open network (true, the default) or to a
     * router's network (false), which the phone can only join when it already knows it.
     */
    public final void setReturnToDevice(boolean returnToDevice) {
        this.returnToDevice = returnToDevice;
    }

    /** setDevice under the name the access point screen uses. */
    public final void switchTo(DeviceItem device) {
        setDevice(device);
    }

    public final void setListener(ConfigCallbackListener listener) {
        this.listener = listener;
    }

    /** Switches the phone to the speaker's network (its ssid) and reports to the listener. */
    public final synchronized void setDevice(DeviceItem device) {
        // Cancelling first means at most one poll runs, and an older poll cannot report for a new
        // device.
        if (switchTimer != null) {
            switchTimer.cancel();
            switchTimer = null;
        }
        // Bad input still reaches the listener as FAILED instead of being dropped.
        if (device == null || device.ssid == null || wifiManager == null) {
            report(new SwitchResult(this, device, SwitchResult.FAILED));
            return;
        }
        // When the phone is already on the network no configuration is touched, but the poll below
        // still runs and reports.
        if (!isConnectedTo(context, device.ssid)) {
            WifiConfigHelper helper = new WifiConfigHelper(context);
            WifiConfiguration known = findConfigured(device.ssid);
            // A saved network is enabled as it is. An unknown one is added as open with no
            // password only when returnToDevice is true; otherwise started is false and the switch
            // fails.
            boolean started = known != null ? helper.enableNetwork(known)
                    : returnToDevice && helper.addNetwork(helper.createConfiguration(strip(device.ssid), "", WifiConfigHelper.SECURITY_NONE));
            if (!started) {
                report(new SwitchResult(this, device, SwitchResult.FAILED));
                return;
            }
        }
        // The poll starts at once (delay 0), repeats every SWITCH_POLL_MILLIS and receives the
        // start time of this switch.
        switchTimer = new Timer();
        switchTimer.schedule(new WifiSwitchTask(this, device, System.currentTimeMillis()), 0L, SWITCH_POLL_MILLIS);
    }

    final WifiConfiguration findConfigured(String ssid) {
        // Saved network names usually carry quotes, so both sides are stripped; the first match is
        // returned.
        List<WifiConfiguration> configured = wifiManager.getConfiguredNetworks();
        if (configured != null) {
            for (WifiConfiguration config : configured) {
                if (config.SSID != null && strip(config.SSID).equals(strip(ssid))) {
                    return config;
                }
            }
        }
        return null;
    }

    final void report(SwitchResult result) {
        // SwitchResult runs on the main looper, not on the caller's thread, such as the Timer's
        // thread.
        mainHandler.post(result);
    }
}

/*
 * Reads the network state through WAApplication.instance at each call, so the application must
 * already exist; nothing is kept here.
 */
package com.galsaza.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.service.DeviceManager2;

import java.util.List;

/**
 * The phone's network state as the app reads it.
 */
public final class NetworkUtils {
    private NetworkUtils() {
    }

    /** True when the phone has no connected network at all. */
    public static boolean isNoNetwork() {
        // A missing connectivity service counts the same as no network.
        ConnectivityManager manager = (ConnectivityManager) WAApplication.instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info == null || !info.isConnected();
    }

    /** An SSID as Android reports it ("\"Home\"") made fit to show ("Home"). */
    public static String formatSsid(String ssid) {
        return WAApplication.trimQuotes(ssid);
    }

    /**
     * True when the phone is on a speaker's own access point: on Wi-Fi, with a speaker that the
     * app knows as its gateway.
     */
    public static boolean isDeviceApConnected() {
        WifiManager wifi = (WifiManager) WAApplication.instance.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Wi-Fi off, no DHCP information, or a gateway of 0 all mean there is no access point to
        // match.
        if (wifi == null || !wifi.isWifiEnabled() || wifi.getDhcpInfo() == null || wifi.getDhcpInfo().gateway == 0) {
            return false;
        }
        // The address from AccountUtils.getIpAddress is compared with each known speaker's
        // address.
        String gateway = AccountUtils.getIpAddress(WAApplication.instance);
        List<DeviceItem> devices = DeviceManager2.getInstance().getDevices();
        for (DeviceItem device : devices) {
            if (device.ip != null && device.ip.split(":")[0].equals(gateway)) {
                return true;
            }
        }
        return false;
    }
}

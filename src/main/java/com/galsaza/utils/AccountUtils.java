/*
 * Reads the Wi-Fi connection info and DHCP info from WifiManager and formats the int addresses
 * they hold as dotted text; getAccountId, getAccount and getCurrentAccount all return the phone's
 * own Wi-Fi address.
 */
package com.galsaza.utils;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * The phone's addresses on the Wi-Fi network. Stored links to the phone's own music hold "##"
 * (or an old address) where the phone's address goes, and the speakers fetch them from there, so
 * the phone's current address is the "account" that those links are resolved with.
 */
public final class AccountUtils {
    private AccountUtils() {
    }

    /** The phone's Wi-Fi address, dotted; "0.0.0.0" when it has none. */
    public static String getLocalIpAddress(Context context) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // A missing WifiManager or missing connection info counts as address 0, which formats as
        // 0.0.0.0.
        WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
        return toDotted(info == null ? 0 : info.getIpAddress());
    }

    public static String getAccountId(Context context) {
        return getLocalIpAddress(context);
    }

    public static String getAccount(Context context) {
        return getLocalIpAddress(context);
    }

    public static String getCurrentAccount(Context context) {
        return getLocalIpAddress(context);
    }

    /**
     * The address of the Wi-Fi gateway: the speaker itself while the phone is on the speaker's
     * own access point during setup.
     */
    public static String getIpAddress(Context context) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcp = wifi == null ? null : wifi.getDhcpInfo();
        // With no DHCP info the gateway likewise becomes 0.0.0.0.
        return toDotted(dhcp == null ? 0 : dhcp.gateway);
    }

    /** Android keeps IPv4 addresses as little-endian ints. */
    static String toDotted(int address) {
        return (address & 0xFF) + "." + ((address >> 8) & 0xFF) + "." + ((address >> 16) & 0xFF) + "." + ((address >> 24) & 0xFF);
    }
}

/*
 * Asks ConnectivityManager for the active network. A null context, a missing service or no active
 * network all count as offline, and so does a network that exists but is not connected.
 */
package com.galsaza.utils.FirmwareUpdateWithApp;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Whether the phone is online before a firmware file is fetched.
 */
final class NetworkChecker {
    private NetworkChecker() {
    }

    static boolean isOnline(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}

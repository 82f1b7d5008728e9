/*
 * Each SSID is a key of its own in the wifi_passwords preferences, holding the password string;
 * save and savePassword write it and getPassword reads it.
 */
package com.galsaza.store;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers the Wi-Fi passwords that the user typed during speaker setup, one per SSID, in the
 * app's private preferences, so the setup screens can fill them in next time.
 */
public final class ViewHelper {
    private static final String PREFS = "wifi_passwords";
    private final SharedPreferences prefs;

    public ViewHelper(Context context) {
        // The application context is used so the helper does not keep an Activity alive.
        this.prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The password saved for ssid, or null when none was saved. */
    public final String getPassword(String ssid) {
        if (ssid == null) {
            return null;
        }
        return prefs.getString(ssid, null);
    }

    /** savePassword under the name the access point screen uses. */
    public final void save(String ssid, String password) {
        savePassword(ssid, password);
    }

    public final void savePassword(String ssid, String password) {
        // A null SSID is skipped, just as getPassword answers null for it.
        if (ssid == null) {
            return;
        }
        prefs.edit().putString(ssid, password).apply();
    }
}

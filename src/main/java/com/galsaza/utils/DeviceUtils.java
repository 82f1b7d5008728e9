/*
 * Static questions answered from the default locale, the application's active device and
 * NetworkUtils, with no state of their own.
 */
package com.galsaza.utils;

import com.galsaza.app.WAApplication;

import java.util.Locale;

/**
 * Questions about the phone and the active speaker that decide what the screens show.
 */
public final class DeviceUtils {
    private DeviceUtils() {
    }

    /**
     * Whether the phone is set to Chinese, so that the domestic catalogues are offered instead of
     * the international ones.
     */
    public static boolean isLocalNetwork() {
        // Only the language code is compared, so any Chinese locale counts, whatever its country.
        return "zh".equals(Locale.getDefault().getLanguage());
    }

    /**
     * Whether a speaker is active, so that a TuneIn track is labelled with the TuneIn title.
     * isTuneInEnabled, isTuneInSupported and isSupported ask the same.
     */
    public static boolean isConnected() {
        // The application instance is checked first, so a call made before it exists answers false
        // instead of failing.
        return WAApplication.instance != null && WAApplication.instance.activeDevice != null;
    }

    /**
     * The three methods below give the same answer as isConnected, so changing it changes them
     * all, and FeatureUtil.useTuneTitle with them.
     */
    public static boolean isTuneInEnabled() {
        return isConnected();
    }

    public static boolean isTuneInSupported() {
        return isConnected();
    }

    public static boolean isSupported() {
        return isConnected();
    }

    /** Whether the "switch to network" hint leaves out the network name: when the phone has none. */
    public static boolean useShortSwitchHint() {
        // The phone's connectivity is read at each call, so the hint follows network changes.
        return NetworkUtils.isNoNetwork();
    }
}

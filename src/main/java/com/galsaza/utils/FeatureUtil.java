/*
 * Play-bar switches that defer to DeviceUtils, so they follow whether a speaker is active.
 */
package com.galsaza.utils;

/**
 * Feature questions of the play bar.
 */
public final class FeatureUtil {
    private FeatureUtil() {
    }

    /** Whether a TuneIn track shows the TuneIn title instead of its own, as in the device list. */
    public static boolean useTuneTitle() {
        return DeviceUtils.isTuneInSupported();
    }
}

/*
 * A station type that is null, empty or only whitespace means old firmware; any non-blank text,
 * whatever its value, means newer firmware.
 */
package com.galsaza.view.alarm.utils;

import com.galsaza.view.alarm.util.StringUtils;

/**
 * Tells from what the speaker reports about an iHeartRadio station whether its firmware is the old
 * one: old firmware reports no station type (LIVE, CUSTOM, PODCAST).
 */
public final class FirmwareChecker {

    private FirmwareChecker() {
    }

    public static boolean isOldFirmware(String stationType) {
        return StringUtils.isBlank(stationType);
    }
}

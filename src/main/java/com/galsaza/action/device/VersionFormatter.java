/*
 * Forwards format to the update package's VersionFormatter unchanged, so both always give the same
 * result.
 */
package com.galsaza.action.device;

/**
 * Another name of com.galsaza.action.update.VersionFormatter.
 */
public final class VersionFormatter {

    private VersionFormatter() {
    }

    public static String format(String version) {
        return com.galsaza.action.update.VersionFormatter.format(version);
    }
}

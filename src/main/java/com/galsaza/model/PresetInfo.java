/*
 * Adds only static suffix helpers to PlayRequest. All four delegate to the inherited getTimestamp,
 * so each returns the same kind of value as the others.
 */
package com.galsaza.model;

/**
 * A list to keep on a preset key, as the pages hand it to the presets popup: a PlayRequest under
 * the name these pages use, with the suffixes that keep preset names apart.
 */
public class PresetInfo extends PlayRequest {

    public static String keySuffix() {
        return getTimestamp();
    }

    public static String newKeySuffix() {
        return getTimestamp();
    }

    public static String getNameSuffix() {
        return getTimestamp();
    }

    public static String uniqueSuffix() {
        return getTimestamp();
    }
}

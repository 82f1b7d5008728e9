/*
 * Static, stateless helper that recases a whole string after its first character.
 */
package com.util;

/**
 * Formats a label for a button: the first letter upper case and the rest lower case, so
 * "CANCEL" and "cancel" both show as "Cancel".
 */
public final class TextFormatter {
    private TextFormatter() {
    }

    public static String format(String text) {
        // Empty text is returned as is because substring(0, 1) would throw on a string of length
        // 0; null is also returned unchanged.
        if (text == null || text.length() == 0) {
            return text;
        }
        return text.substring(0, 1).toUpperCase() + text.substring(1).toLowerCase();
    }
}

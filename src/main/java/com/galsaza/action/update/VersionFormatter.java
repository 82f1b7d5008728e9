/*
 * Cuts a version text at its first space and keeps at most three dot-separated parts; null and
 * empty text give empty text.
 */
package com.galsaza.action.update;

/**
 * A speaker's firmware version as the user sees it: its release, the first three dot-separated
 * numbers ("4.2.8020.12 build 5" shows as "4.2.8020"); empty for none.
 */
public final class VersionFormatter {

    private VersionFormatter() {
    }

    public static String format(String version) {
        if (version == null) {
            return "";
        }
        String text = version.trim();
        int space = text.indexOf(' ');
        if (space > 0) {
            text = text.substring(0, space);
        }
        // split takes a regular expression, hence the escaped dot. "1.0 beta" becomes "1.0", which
        // is kept whole because it has only two parts.
        String[] parts = text.split("\\.");
        if (parts.length <= 3) {
            return text;
        }
        return parts[0] + "." + parts[1] + "." + parts[2];
    }
}

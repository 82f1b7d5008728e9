/*
 * Static checks that accept null: none of them throws on it. isLocalUrl and isEnabled build on
 * isBlank, so blank input gives true and false respectively.
 */
package com.galsaza.view.alarm.util;

/**
 * Checks on strings that the screens use before showing or sending text.
 */
public final class StringUtils {
    /** The one instance, for the screens that call the checks through it. */
    public static final StringUtils instance = new StringUtils();

    /**
     * Private, so instance stays the only object; the checks are static and need no instance.
     */
    private StringUtils() {
    }

    /** True for null and "". */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /** True for null, "" and text made only of whitespace. */
    public static boolean isBlank(String s) {
        // trim drops characters up to U+0020, so " \t " counts as blank.
        return s == null || s.trim().length() == 0;
    }

    /**
     * True when the address can't be fetched over the network: null, empty, or not an http(s)
     * URL (a file path on the phone, a content: address).
     */
    public static boolean isLocalUrl(String url) {
        if (isBlank(url)) {
            return true;
        }
        String lower = url.trim().toLowerCase();
        return !(lower.startsWith("http://") || lower.startsWith("https://"));
    }

    /** True when the text reads as switched on: "1", "true", "yes" or "on", in any case. */
    public static boolean isEnabled(String s) {
        if (isBlank(s)) {
            return false;
        }
        // Example: " ON " trims and lowercases to "on" and gives true; "2" gives false.
        String v = s.trim().toLowerCase();
        return v.equals("1") || v.equals("true") || v.equals("yes") || v.equals("on");
    }
}

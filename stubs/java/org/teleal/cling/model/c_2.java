// Stands in for the Cling UPnP stack's model utilities (org.teleal.cling.model.ModelUtil, obfuscated
// name c_2).
package org.teleal.cling.model;

/**
 * Time formatting of the UPnP model.
 */
public final class c_2 {
    private c_2() {
    }

    /** Seconds as H:MM:SS with two-digit hours, "00:03:25". */
    public static String a(long seconds) {
        long hours = seconds / 3600;
        long minutes = (seconds % 3600) / 60;
        long secs = seconds % 60;
        return (hours < 10 ? "0" : "") + hours + ":" + (minutes < 10 ? "0" : "") + minutes + ":"
                + (secs < 10 ? "0" : "") + secs;
    }

    /** Reads H:MM:SS (or MM:SS, or plain seconds, fractions dropped) back into seconds; 0 when unreadable. */
    public static long fromTimeString(String text) {
        // Cling's ModelUtil.fromTimeString needs exactly H:MM:SS and throws
        // IllegalArgumentException otherwise; this stub also reads MM:SS or plain seconds and
        // gives 0 for blank or unreadable text.
        if (text == null || text.trim().length() == 0) {
            return 0L;
        }
        long total = 0L;
        try {
            for (String part : text.trim().split(":")) {
                int dot = part.indexOf('.');
                total = total * 60 + Long.parseLong(dot >= 0 ? part.substring(0, dot) : part);
            }
        } catch (NumberFormatException e) {
            return 0L;
        }
        return total;
    }
}

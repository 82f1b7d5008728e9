/*
 * format and formatDuration both end in formatTime, which does the splitting.
 */
package com.galsaza.model;

import java.util.Locale;

/**
 * Play times as the play page shows them: "m:ss", or "h:mm:ss" from an hour on. format and
 * formatTime take milliseconds; formatDuration takes a track length, in seconds when it is below
 * 100000 and in milliseconds above.
 */
public final class TimeFormatter {
    private TimeFormatter() {
    }

    public static String formatTime(long millis) {
        // Negative input counts as zero and gives "0:00". Leftover milliseconds are dropped, so
        // 65999 gives "1:05".
        long seconds = Math.max(0L, millis) / 1000L;
        long hours = seconds / 3600L;
        long minutes = (seconds % 3600L) / 60L;
        long secs = seconds % 60L;
        // 3725000 ms is 3725 s, which is 1 hour, 2 minutes and 5 seconds, so the result is
        // "1:02:05".
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.US, "%d:%02d", minutes, secs);
    }

    public static String format(long millis) {
        return formatTime(millis);
    }

    public static String formatDuration(long duration) {
        // 240 becomes 240000 ms and gives "4:00". 100000 itself counts as milliseconds and gives
        // "1:40".
        return formatTime(duration < 100000L ? duration * 1000L : duration);
    }
}

/*
 * Splits the seconds into hours, minutes and seconds: 3725 gives 1, 2 and 5 and so "1:02:05",
 * while 125 gives "2:05". Locale.US keeps the digits ASCII, and formatDuration is the same call.
 */
package com.galsaza.utils;

import java.util.Locale;

/**
 * A length in seconds as the lists show it: m:ss, or h:mm:ss from an hour on.
 */
public final class DurationFormatter
{
    private DurationFormatter()
    {
    }

    public static String format(long seconds)
    {
        long h = seconds / 3600;
        long m = seconds % 3600 / 60;
        long s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s) : String.format(Locale.US, "%d:%02d", m, s);
    }

    public static String formatDuration(long seconds)
    {
        return format(seconds);
    }
}

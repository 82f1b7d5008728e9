/*
 * Every method writes one line: log and info at info level, the debug pair at debug level, with
 * TAG used whenever no tag is given.
 */
package com.galsaza.utils;

import android.util.Log;

/**
 * The app's log calls, written to Android's log; messages without a tag go under "AppLog".
 */
public final class AppLog {
    static final String TAG = "AppLog";

    private AppLog() {
    }

    public static void log(String message) {
        // String.valueOf turns a null message into the text "null".
        Log.i(TAG, String.valueOf(message));
    }

    public static void info(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void debug(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}

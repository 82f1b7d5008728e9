/*
 * Logs at debug level; String.valueOf turns a null message into the text "null" instead of
 * throwing.
 */
package com.debug;

import android.util.Log;

/**
 * Debug log of the multiroom requests, written to Android's log under "DebugLog".
 */
public final class DebugLog {
    private DebugLog() {
    }

    public static void log(String message) {
        Log.d("DebugLog", String.valueOf(message));
    }
}

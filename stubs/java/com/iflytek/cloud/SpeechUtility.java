// Stands in for the speech SDK (com.iflytek.cloud), a cloud service: this plain stand-in only keeps
// the application context and the parameters it was set up with; nothing is sent anywhere.
package com.iflytek.cloud;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * The speech SDK's set-up: one instance per process, made from "key=value" parameters separated by
 * commas (for example "appid=...").
 */
public final class SpeechUtility {
    private static SpeechUtility utility;

    private final Context context;
    private final Map<String, String> params = new HashMap<String, String>();

    private SpeechUtility(Context context, String params) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (params != null) {
            for (String pair : params.split(",")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    this.params.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
                }
            }
        }
    }

    /**
     * Sets the SDK up for this process and returns it; a later call replaces the earlier set-up.
     */
    public static synchronized SpeechUtility createUtility(Context context, String params) {
        utility = new SpeechUtility(context, params);
        return utility;
    }
}

/*
 * Holds one user-agent string. It is "Android" until init runs, then the package's short name and
 * version followed by the Android release and model, as "name/version (Android release; model)".
 */
package com.galsaza.utils;

import android.os.Build;

import com.galsaza.app.WAApplication;

/**
 * Describes the platform the app runs on (app version, Android release, phone model) once at
 * start; the description is the user agent of the app's HTTP requests.
 */
public final class PlatformUtils {
    private static String userAgent = "Android";

    private PlatformUtils() {
    }

    /**
     * Needs WAApplication.instance, so it runs after the application exists.
     */
    public static void init() {
        userAgent = WAApplication.instance.getShortPackageName() + "/" + WAApplication.instance.getVersionName()
                + " (Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";
    }

    public static String getUserAgent() {
        return userAgent;
    }
}

/*
 * Builds the c object from a user agent and TIMEOUT_MILLIS. If the package's version can't be
 * read, the version part of the agent is 0.
 */
package com.galsaza.action.upnp;

import android.content.Context;
import android.os.Build;

import org.teleal.cling.support.c.a.e.c;

/**
 * The UPnP settings of the app, made once at start: the user agent that names the app, its version
 * and the phone's system with each request, and the request timeout.
 */
public final class UpnpConfig {
    public static final int TIMEOUT_MILLIS = 5000;

    private UpnpConfig() {
    }

    public static c init(Context context) {
        String version = "0";
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            version = "0";
        }
        // For package p with version 2.1 on Android release 13, the agent is p/2.1 Android/13
        // UPnP/1.0.
        String userAgent = context.getPackageName() + "/" + version + " Android/" + Build.VERSION.RELEASE + " UPnP/1.0";
        return new c(userAgent, TIMEOUT_MILLIS);
    }
}

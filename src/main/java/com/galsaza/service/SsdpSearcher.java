/*
 * Keeps one search target and sends a search for it each time search() is called; useDefaultTarget
 * and useEasylinkTarget switch the target, and every later search() uses the new one.
 */
package com.galsaza.service;

import com.galsaza.app.WAApplication;

import org.teleal.cling.android.AndroidUpnpService;

/**
 * Sends the UPnP search for speakers through the control point. Its target is the speakers'
 * own (ssdp:acmedevice) by default, or the setup target (ssdp:easylink) while a new speaker is
 * being put on Wi-Fi.
 */
public final class SsdpSearcher {
    public static final String DEFAULT_TARGET = "ssdp:acmedevice";
    public static final String EASYLINK_TARGET = "ssdp:easylink";

    /**
     * volatile, because the target may be switched on one thread while search() reads it on
     * another.
     */
    private volatile String target = DEFAULT_TARGET;

    public void useDefaultTarget() {
        target = DEFAULT_TARGET;
    }

    public void useEasylinkTarget() {
        target = EASYLINK_TARGET;
    }

    public String getTarget() {
        return target;
    }

    /** Sends one search; skipped while the UPnP service is not bound. */
    public void search() {
        AndroidUpnpService upnpService = WAApplication.instance.upnpService;
        // The service is read once into a local, so an unbind between the check and the call
        // cannot leave it null.
        if (upnpService != null) {
            // The speakers' own target is every device that the setting lists.
            upnpService.b().a(DEFAULT_TARGET.equals(target) ? new org.teleal.cling.model.c.d.f()
                    : new org.teleal.cling.model.c.d.f(target));
        }
    }
}

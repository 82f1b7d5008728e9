/*
 * One shared Observable instance, created when the class loads and reached through getInstance;
 * pages register and unregister with the inherited addObserver and deleteObserver.
 */
package com.galsaza.model.device.status;

import java.util.Observable;

/**
 * App-wide notifier of speaker status changes, observed by the content pages.
 */
public final class DeviceStatusManager extends Observable {
    private static final DeviceStatusManager instance = new DeviceStatusManager();

    private DeviceStatusManager() {
    }

    public static DeviceStatusManager getInstance() {
        return instance;
    }
}

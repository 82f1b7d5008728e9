/*
 * Static forwarder to the single SlaveManager instance, so both names share one slave map.
 */
package com.galsaza.service;

/**
 * Another name of SlaveManager, the slaves by master.
 */
public final class SlaveDeviceManager {

    private SlaveDeviceManager() {
    }

    public static SlaveManager getInstance() {
        return SlaveManager.getInstance();
    }
}

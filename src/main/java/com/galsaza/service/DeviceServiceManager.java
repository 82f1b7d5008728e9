/*
 * Static forwarder only: returns the DeviceManager singleton, and it can't be instantiated.
 */
package com.galsaza.service;

/**
 * Another name of DeviceManager, the speakers' services by uuid.
 */
public final class DeviceServiceManager {

    private DeviceServiceManager() {
    }

    public static DeviceManager getInstance() {
        return DeviceManager.getInstance();
    }
}

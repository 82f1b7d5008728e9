package com.galsaza.action.device;

/**
 * Marks an object that listens for one speaker's settings screen (the about page keeps one for
 * the device it shows).
 */
public interface DeviceListener {
}

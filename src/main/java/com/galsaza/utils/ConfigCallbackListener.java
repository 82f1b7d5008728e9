/*
 * Callback contract for speaker network setup whose default methods forward in pairs: onConnected
 * and onDeviceFound to each other, onFailed and onError to each other, and onRejected and
 * onTimeout to onFailed. An implementation overrides one name of each pair it uses, and calls made
 * under the other name then reach it.
 */
package com.galsaza.utils;

import com.galsaza.model.DeviceItem;

/**
 * Result of putting a speaker on a Wi-Fi network, or of finding it again afterwards: connected
 * (some listeners call it onDeviceFound), failed, timed out; onError and onRejected report the
 * phone's own switch to the network.
 */
public interface ConfigCallbackListener {
    default void onConnected(DeviceItem device) {
        onDeviceFound(device);
    }

    default void onDeviceFound(DeviceItem device) {
        onConnected(device);
    }

    default void onFailed() {
        onError();
    }

    default void onError() {
        onFailed();
    }

    default void onRejected() {
        onFailed();
    }

    default void onTimeout() {
        onFailed();
    }
}

/*
 * Carries one outcome code and its device to whatever listener WifiUtils holds when run executes.
 */
package com.galsaza.utils;

import com.galsaza.model.DeviceItem;

/**
 * Hands the outcome of a WifiUtils network switch to its listener on the main thread.
 */
final class SwitchResult implements Runnable {
    static final int CONNECTED = 0;
    static final int FAILED = 1;
    static final int TIMEOUT = 2;

    final WifiUtils owner;
    final DeviceItem device;
    final int outcome;

    SwitchResult(WifiUtils owner, DeviceItem device, int outcome) {
        this.owner = owner;
        this.device = device;
        this.outcome = outcome;
    }

    @Override
    public final void run() {
        // Read when run executes, so a listener cleared in the meantime gets nothing.
        ConfigCallbackListener listener = owner.listener;
        if (listener == null) {
            return;
        }
        if (outcome == CONNECTED) {
            listener.onConnected(device);
        } else if (outcome == TIMEOUT) {
            listener.onTimeout();
        } else {
            listener.onFailed();
        }
    }
}

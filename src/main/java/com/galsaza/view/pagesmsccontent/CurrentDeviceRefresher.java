/*
 * Pushes the application's active device into the owner fragment's device info; the device is read
 * when run() executes, not at construction.
 */
package com.galsaza.view.pagesmsccontent;

import com.galsaza.app.WAApplication;

final class CurrentDeviceRefresher implements Runnable {
    final BasePlayFragment owner;

    CurrentDeviceRefresher(BasePlayFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.updateDeviceInfo(WAApplication.instance.activeDevice);
    }
}

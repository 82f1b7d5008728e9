/*
 * Runnable that adds or removes one UPnP device in the adapter that SyncManager holds.
 */
package com.galsaza.service;

import android.widget.ArrayAdapter;

import com.galsaza.model.SyncManager;

import org.teleal.cling.model.meta.Device;
import org.teleal.cling.model.types.ab;

/**
 * Keeps the media servers list (SyncManager) in step with the UPnP search, on the UI thread: a
 * device found that offers a content directory is added once, a device gone is removed.
 */
final class MediaServerListTask implements Runnable {
    final Device device;
    final boolean found;

    MediaServerListTask(Device device, boolean found) {
        this.device = device;
        this.found = found;
    }

    @Override
    public void run() {
        ArrayAdapter<Object> servers = SyncManager.getInstance().getServerAdapter();
        // Removing first makes the task repeatable: a device reported found twice is listed once,
        // and a lost device is removed whether or not it was listed.
        servers.remove(device);
        if (found && device.a(new ab("ContentDirectory")) != null) {
            servers.add(device);
        }
    }
}

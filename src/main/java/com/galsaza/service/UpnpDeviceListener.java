/*
 * Registry callbacks from the control point go two ways: the device's host goes to
 * DeviceHub.check, and a MediaServerListTask, with true for an added device or false for a removed
 * one, is posted to the main thread.
 */
package com.galsaza.service;

import android.os.Handler;
import android.os.Looper;

import org.teleal.cling.controlpoint.ControlPoint;
import org.teleal.cling.controlpoint.RegistryListener;
import org.teleal.cling.model.meta.Device;

/**
 * Passes what the UPnP search finds to the DeviceHub: a device found is asked for its status at
 * its address (and added when it answers), a device gone is asked again (and marked offline when
 * it stays silent). Devices that offer a content directory are listed as media servers.
 */
final class UpnpDeviceListener implements RegistryListener {
    final DeviceHub hub;
    /**
     * Bound to the main looper, so the tasks run on the UI thread in the order the events arrived.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    UpnpDeviceListener(DeviceHub hub) {
        this.hub = hub;
    }

    @Override
    public void deviceAdded(ControlPoint controlPoint, Device device) {
        hub.check(device.getHost());
        mainHandler.post(new MediaServerListTask(device, true));
    }

    @Override
    public void deviceRemoved(ControlPoint controlPoint, Device device) {
        hub.check(device.getHost());
        mainHandler.post(new MediaServerListTask(device, false));
    }
}

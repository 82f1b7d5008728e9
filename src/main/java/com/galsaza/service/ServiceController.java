/*
 * Owns the lifetime of the UPnP service held on WAApplication and of the device listener
 * registered on it. start creates the service if it is absent and then searches; refresh repeats
 * the SSDP search and the status read while started; stop removes the listener and shuts the
 * service down. attachHub must come before start for the listener to be added; the probes in
 * search and restart use whatever hub is attached at that moment.
 */
package com.galsaza.service;

import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.service.ipscan.IPScanService;

import org.teleal.cling.android.AndroidUpnpService;

/**
 * Starts, refreshes, restarts and stops discovery for the application: the UPnP service (its
 * control point searches and sends the speakers' actions) and a probe of the speaker addresses,
 * whose answers go to the attached DeviceHub, and the periodic read of the active speaker's play
 * state.
 */
public class ServiceController {
    final WAApplication app;
    private DeviceHub hub;
    private final SsdpSearcher ssdpSearcher = new SsdpSearcher();
    /**
     * The flag is volatile, so a change made by start or stop on one thread is seen by refresh on
     * another.
     */
    private volatile boolean started = false;
    private UpnpDeviceListener listener;

    public ServiceController(WAApplication app) {
        this.app = app;
    }

    public void attachHub(DeviceHub hub) {
        this.hub = hub;
    }

    public SsdpSearcher getSsdpSearcher() {
        return ssdpSearcher;
    }

    public boolean isStarted() {
        return started;
    }

    /** Starts discovery: the UPnP service, a UPnP search and a probe of every speaker address. */
    public void start() {
        // A start while the service exists skips creation and only searches again, so no second
        // listener is added.
        if (app.upnpService == null) {
            app.upnpService = new AndroidUpnpService();
            if (hub != null) {
                listener = new UpnpDeviceListener(hub);
                // The listener is kept in a field so that stop removes the same object.
                app.upnpService.b().addListener(listener);
            }
        }
        started = true;
        search();
    }

    /** Every few seconds while the app is in front: search again and read the active speaker. */
    public void refresh() {
        if (!started) {
            return;
        }
        ssdpSearcher.search();
        AlarmApiClient active = app.getActiveDeviceCallback();
        if (active != null) {
            active.updatePlayStatus();
        }
    }

    /** After the network or the app was away: offline speakers are asked again at once. */
    public void restart() {
        // restart always builds a new UPnP service; start probes the scan hosts, and the known
        // devices' addresses are then probed as well.
        stop();
        start();
        if (hub != null) {
            for (DeviceItem device : DeviceManager2.getInstance().getDevices()) {
                hub.searchDevice(device.ip);
            }
        }
    }

    /** Stops the UPnP service; the devices found stay listed. */
    public void stop() {
        started = false;
        AndroidUpnpService upnpService = app.upnpService;
        if (upnpService != null) {
            // The application's field is cleared before shutdown, so a later start sees null and
            // makes a new service.
            app.upnpService = null;
            if (listener != null) {
                upnpService.b().removeListener(listener);
                listener = null;
            }
            upnpService.shutdown();
        }
    }

    private void search() {
        ssdpSearcher.search();
        if (hub != null) {
            // Every scan host gets a probe through the hub; with no hub only the SSDP search runs.
            for (String host : IPScanService.getScanHosts()) {
                hub.searchDevice(host);
            }
        }
    }
}

/*
 * A process-wide map from uuid to DeviceService, guarded by the instance's monitor. The many
 * getters are aliases of getService, typed as each caller expects.
 */
package com.galsaza.service;

import com.galsaza.model.DeviceItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The service of each speaker found (its DeviceService), by uuid: what callers use to send a
 * speaker commands.
 */
public final class DeviceManager {
    private static final DeviceManager instance = new DeviceManager();

    private final Map<String, DeviceService> services = new HashMap<String, DeviceService>();

    private DeviceManager() {
    }

    public static DeviceManager getInstance() {
        return instance;
    }

    public synchronized void addService(DeviceService service) {
        // Keyed by the device's uuid at the moment of adding; a second service for the same uuid
        // replaces the first.
        services.put(service.getDevice().uuid, service);
    }

    public synchronized void removeService(String uuid) {
        services.remove(uuid);
    }

    public synchronized DeviceService getService(String uuid) {
        // A null uuid gives null without a lookup, and an unknown uuid gives null too.
        return uuid == null ? null : services.get(uuid);
    }

    public AlarmApiClient getClient(String uuid) {
        return getService(uuid);
    }

    public AlarmApiClient getDeviceClient(String uuid) {
        return getService(uuid);
    }

    public AlarmApiClient getCallback(String uuid) {
        return getService(uuid);
    }

    public AlarmApiClient getDevice(String uuid) {
        return getService(uuid);
    }

    public AlarmApiClient findByUuid(String uuid) {
        return getService(uuid);
    }

    public IPlayerBase getPlayer(String uuid) {
        return getService(uuid);
    }

    /** The slaves in the group of the master with this uuid. */
    public List<DeviceItem> getSlaves(String uuid) {
        // Slaves come from SlaveManager, not from this map, so a slave without a service is still
        // listed.
        return SlaveManager.getInstance().getSlaves(uuid);
    }

    public synchronized void clear() {
        services.clear();
    }
}

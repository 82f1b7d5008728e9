/*
 * A process-wide map of master devices by uuid, kept in insertion order and guarded by the
 * instance's monitor; readers get copies. Most getters are aliases of getDevice or getDevices. A
 * state flag and a separate ReentrantLock are offered to callers, and the map methods never take
 * that lock.
 */
package com.galsaza.service;

import com.galsaza.model.DeviceItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The speakers that discovery has found and that lead a group (masters), by uuid, in the order
 * found. DeviceHub adds and removes them; the screens read them.
 */
public final class DeviceManager2 {
    private static final DeviceManager2 instance = new DeviceManager2();

    private final Map<String, DeviceItem> devices = new LinkedHashMap<String, DeviceItem>();
    /**
     * No method here uses this lock, so holding it doesn't block addDevice or getDevices, which
     * synchronize on the instance.
     */
    private final ReentrantLock listLock = new ReentrantLock();
    /** 0 until a search round has finished, then 1. */
    private volatile int state = 0;

    private DeviceManager2() {
    }

    public static DeviceManager2 getInstance() {
        return instance;
    }

    public synchronized void addDevice(DeviceItem device) {
        // Adding a uuid that is already present replaces the item but keeps its original place in
        // the order.
        devices.put(device.uuid, device);
    }

    public synchronized DeviceItem removeDevice(String uuid) {
        return uuid == null ? null : devices.remove(uuid);
    }

    /** A copy of the list, so callers may iterate while discovery changes it. */
    public synchronized List<DeviceItem> getDevices() {
        return new ArrayList<DeviceItem>(devices.values());
    }

    public List<DeviceItem> getDeviceList() {
        return getDevices();
    }

    public List<DeviceItem> getAllDevices() {
        return getDevices();
    }

    public synchronized DeviceItem getDevice(String uuid) {
        return uuid == null ? null : devices.get(uuid);
    }

    public DeviceItem getDeviceByUuid(String uuid) {
        return getDevice(uuid);
    }

    public DeviceItem getDeviceById(String uuid) {
        return getDevice(uuid);
    }

    public DeviceItem findDevice(String uuid) {
        return getDevice(uuid);
    }

    public DeviceItem findByUuid(String uuid) {
        return getDevice(uuid);
    }

    /** The device found at host ("127.0.0.1:PORT"), or null. */
    public synchronized DeviceItem findByHost(String host) {
        for (DeviceItem device : devices.values()) {
            // Linear scan with an exact string compare against each stored address; a null host
            // never matches.
            if (host != null && host.equals(device.ip)) {
                return device;
            }
        }
        return null;
    }

    public synchronized boolean contains(DeviceItem device) {
        return device != null && devices.containsKey(device.uuid);
    }

    public synchronized int getDeviceCount() {
        return devices.size();
    }

    public int size() {
        return getDeviceCount();
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /** Asks every device for its state again and returns the devices. */
    public List<DeviceItem> refreshDevices() {
        // Works on a copy, so the loop survives concurrent changes. Each DeviceService only queues
        // its status read, so the list it returns still holds the old state.
        List<DeviceItem> list = getDevices();
        for (DeviceItem device : list) {
            AlarmApiClient client = DeviceManager.getInstance().getClient(device.uuid);
            if (client != null) {
                client.updatePlayStatus();
            }
        }
        return list;
    }

    public void lock() {
        listLock.lock();
    }

    public void unlock() {
        listLock.unlock();
    }

    /**
     * Clears under the monitor and sets state back to 0, the value before any search round.
     */
    public synchronized void reset() {
        devices.clear();
        state = 0;
    }

    /** Forgets the devices and their clients when the app shuts down. */
    public void stop() {
        // Removes the masters first, then every service; slaves in SlaveManager stay as they are.
        reset();
        DeviceManager.getInstance().clear();
    }
}

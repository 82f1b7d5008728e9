/*
 * Process-wide registry of slave devices by uuid, kept in insertion order. Map reads and writes
 * are synchronized on the instance, and lists are returned as new copies, so callers can iterate
 * them while updates run. beginUpdate and endUpdate use a separate lock that only callers of that
 * pair take; the map methods never wait on it.
 */
package com.galsaza.service;

import com.galsaza.model.DeviceItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The speakers that play in a master's group (slaves), by uuid. Each slave's router holds its
 * master's uuid. A master's slave list report replaces them between beginUpdate and endUpdate.
 */
public final class SlaveManager {
    private static final SlaveManager instance = new SlaveManager();

    /**
     * Insertion order is what getDevices and both filters return.
     */
    private final Map<String, DeviceItem> slaves = new LinkedHashMap<String, DeviceItem>();
    private final ReentrantLock updateLock = new ReentrantLock();

    private SlaveManager() {
    }

    public static SlaveManager getInstance() {
        return instance;
    }

    /**
     * Adding a uuid again replaces the device but keeps its original position in the order.
     */
    public synchronized void addSlave(String uuid, DeviceItem slave) {
        slaves.put(uuid, slave);
    }

    public synchronized void removeSlave(String uuid) {
        slaves.remove(uuid);
    }

    /** The slaves of the master with this uuid. */
    public synchronized List<DeviceItem> getSlaves(String masterUuid) {
        List<DeviceItem> list = new ArrayList<DeviceItem>();
        for (DeviceItem slave : slaves.values()) {
            // A null masterUuid matches nothing; a slave matches when its router equals the
            // master's uuid.
            if (masterUuid != null && masterUuid.equals(slave.router)) {
                list.add(slave);
            }
        }
        return list;
    }

    /** The slaves of the master with this name. */
    public synchronized List<DeviceItem> getSlavesByMaster(String masterName) {
        List<DeviceItem> list = new ArrayList<DeviceItem>();
        for (DeviceItem slave : slaves.values()) {
            // A slave matches either by the alias it stores or by the current name of its master
            // as DeviceManager2 has it, so a renamed master is still found through the lookup.
            DeviceItem master = DeviceManager2.getInstance().getDevice(slave.router);
            if (masterName != null && (masterName.equals(slave.routerAlias)
                    || (master != null && masterName.equals(master.name)))) {
                list.add(slave);
            }
        }
        return list;
    }

    public synchronized List<DeviceItem> getDevices() {
        return new ArrayList<DeviceItem>(slaves.values());
    }

    /**
     * getAllDevices, getSlave, findByUuid and findDevice are other names for getDevices and
     * findSlave.
     */
    public List<DeviceItem> getAllDevices() {
        return getDevices();
    }

    public synchronized DeviceItem findSlave(String uuid) {
        // A null uuid returns null without touching the map.
        return uuid == null ? null : slaves.get(uuid);
    }

    public DeviceItem getSlave(String uuid) {
        return findSlave(uuid);
    }

    public DeviceItem findByUuid(String uuid) {
        return findSlave(uuid);
    }

    public DeviceItem findDevice(String uuid) {
        return findSlave(uuid);
    }

    public synchronized int size() {
        return slaves.size();
    }

    /**
     * Holds other updates back until endUpdate, so a report is applied as a whole; a report that
     * never ended holds them for at most 2 s.
     */
    public void beginUpdate() {
        try {
            // The lock is reentrant: a nested beginUpdate on the same thread succeeds at once, and
            // each one needs its own endUpdate.
            updateLock.tryLock(2, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            // The interrupt flag is set again, so the caller's thread can still see the interrupt.
            Thread.currentThread().interrupt();
        }
    }

    public void endUpdate() {
        // The unlock happens only if this thread holds the lock, so an endUpdate after a timed-out
        // beginUpdate, or on another thread, does nothing instead of throwing
        // IllegalMonitorStateException.
        if (updateLock.isHeldByCurrentThread()) {
            updateLock.unlock();
        }
    }

    /**
     * clear empties the map without taking the update lock.
     */
    public synchronized void clear() {
        slaves.clear();
    }
}

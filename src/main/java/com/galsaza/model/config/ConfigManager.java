/*
 * Singleton Observable. Each notify method stamps its action string on the given entry and passes
 * that same entry to every observer, synchronously on the calling thread. save and reload each
 * build a fresh entry with an empty uuid, so observers receive identical events from them.
 */
package com.galsaza.model.config;

import java.util.Observable;

/**
 * App-wide notifier of the speakers' configuration: the list of speakers and their groups, and a
 * speaker's volume, channel, firmware or other state. Observers get a ConfigEntry whose action
 * says which.
 */
public final class ConfigManager extends Observable {
    /**
     * The values that observers find in ConfigEntry.action, one per kind of change.
     */
    public static final String DEVICE_LIST_CHANGED = "device list changed";
    public static final String DEVICE_REMOVED = "device removed";
    public static final String UPDATED = "updated";
    public static final String SLAVE_UPDATED = "slave updated";
    public static final String VOLUME_CHANGED = "volume changed";
    public static final String CHANNEL_CHANGED = "channel changed";
    public static final String FIRMWARE_CHANGED = "firmware changed";

    private static final ConfigManager instance = new ConfigManager();

    private ConfigManager() {
    }

    public static ConfigManager getInstance() {
        return instance;
    }

    private synchronized void post(ConfigEntry entry, String action) {
        // Changes the caller's entry in place, so reusing one entry for two calls leaves the
        // second action in it.
        entry.action = action;
        // Without setChanged, Observable.notifyObservers would send nothing; it also clears the
        // flag again after notifying.
        setChanged();
        notifyObservers(entry);
    }

    public final void notifyDeviceListChanged(ConfigEntry entry) {
        post(entry, DEVICE_LIST_CHANGED);
    }

    public final void notifyDeviceRemoved(ConfigEntry entry) {
        post(entry, DEVICE_REMOVED);
    }

    public final void notifyUpdated(ConfigEntry entry) {
        post(entry, UPDATED);
    }

    public final void notifySlaveUpdated(ConfigEntry entry) {
        post(entry, SLAVE_UPDATED);
    }

    public final void notifyVolumeChanged(ConfigEntry entry) {
        post(entry, VOLUME_CHANGED);
    }

    public final void notifyChannelChanged(ConfigEntry entry) {
        post(entry, CHANNEL_CHANGED);
    }

    public final void notifyFirmwareChanged(ConfigEntry entry) {
        post(entry, FIRMWARE_CHANGED);
    }

    /** The speakers or their groups were changed here (regrouped, set up): the whole list changed. */
    public final void save() {
        post(new ConfigEntry(), DEVICE_LIST_CHANGED);
    }

    /** Asks the observers to read the whole list again. */
    public final void reload() {
        post(new ConfigEntry(), DEVICE_LIST_CHANGED);
    }
}

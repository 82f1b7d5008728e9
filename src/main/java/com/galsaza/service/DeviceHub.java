/*
 * Turns discovery answers into list changes. probe fetches getStatusEx and builds a DeviceItem,
 * and check joins that to the handlers for one host. The synchronized handlers onDeviceFound and
 * onDeviceSilent update DeviceManager2, SlaveManager and DeviceManager and count misses per
 * device. Every list change ends in notifyListChanged, and losing the active speaker also sends a
 * broadcast.
 */
package com.galsaza.service;

import android.content.Intent;
import android.util.Log;

import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.FirmwareInfo;
import com.galsaza.model.config.ConfigEntry;
import com.galsaza.model.config.ConfigManager;
import com.galsaza.utils.mcu.McuLinks;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Where discovery meets the device lists: a speaker that answers getStatusEx at a host is added to
 * DeviceManager2 with its DeviceService, one that stops answering is marked offline, and one that
 * answers again comes back. IPScanService, PingService and ServiceController report to it.
 */
public class DeviceHub {
    static final String TAG = "DeviceHub";
    /** Connect and read timeout of one request to a speaker. */
    public static final int TIMEOUT_MILLIS = 3000;
    /** Failed pings in a row after which a speaker is offline. */
    public static final int MAX_FAILURES = 2;

    /**
     * One pool is shared by every hub and DeviceService; it starts a thread when no idle one is
     * free and reuses idle ones.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool(new DaemonThreadFactory("speaker"));

    public DeviceHub() {
    }

    /** Runs a task off the calling thread. */
    public static void execute(Runnable task) {
        executor.execute(task);
    }

    /** GET of a URL; returns the body, throws when the host doesn't answer with 200. */
    public static String httpGet(String url, int timeoutMillis) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(timeoutMillis);
        connection.setReadTimeout(timeoutMillis);
        try {
            int code = connection.getResponseCode();
            // Any code other than 200 becomes an IOException, which probe turns into null.
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code + " from " + url);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // Copies the body in 4096-byte chunks until read returns no more bytes, then decodes
            // it as UTF-8 whatever charset the reply names.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            in.close();
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }

    /**
     * Asks the speaker at host ("127.0.0.1:PORT") for getStatusEx and returns a device built from
     * the reply, or null when nothing answers there.
     */
    public DeviceItem probe(String host) {
        try {
            String reply = httpGet("http://" + host + "/httpapi.asp?command=getStatusEx", TIMEOUT_MILLIS);
            FirmwareInfo info = FirmwareInfo.parse(reply);
            // A reply that doesn't parse, or that has a blank uuid, counts as no speaker, because
            // the uuid is the key of every list.
            if (info == null || info.uuid == null || info.uuid.trim().length() == 0) {
                return null;
            }
            DeviceItem device = new DeviceItem();
            // The uuid as the speaker reports it, the form its master's slave list gives too.
            device.uuid = info.uuid;
            device.ip = host;
            device.name = info.deviceName;
            device.ssid = info.ssid;
            device.mac = info.mac;
            if (info.firmware != null && info.firmware.length() > 0) {
                device.version = info.firmware;
            }
            device.devStatus = info;
            // Every probe result starts as a master; onDeviceFound moves it under its master when
            // SlaveManager knows it as a slave.
            device.role = "master";
            device.playerStatus.setDeviceUuid(device.uuid);
            device.linkStatus();
            return device;
        } catch (Exception e) {
            Log.d(TAG, "no speaker at " + host + ": " + e);
            return null;
        }
    }

    /**
     * A speaker answered: a new one is added with its service, a known one takes the reported
     * address and name and is online again; one that plays in a group stays under its master.
     */
    public synchronized DeviceItem onDeviceFound(DeviceItem found) {
        DeviceManager2 masters = DeviceManager2.getInstance();
        // Group membership is checked first, so a grouped speaker is never added back to the
        // master list.
        DeviceItem slave = SlaveManager.getInstance().findSlave(found.uuid);
        if (slave != null) {
            // A speaker in a group is listed under its master, not as a master of its own.
            slave.ip = found.ip;
            if (masters.removeDevice(found.uuid) != null) {
                notifyListChanged(found.uuid);
            }
            return slave;
        }
        DeviceItem known = masters.getDevice(found.uuid);
        if (known == null) {
            // A new speaker gets its list entry, its DeviceService, its McuLinks link and a first
            // status request, all before listeners hear of the change.
            masters.addDevice(found);
            DeviceService service = new DeviceService(found);
            DeviceManager.getInstance().addService(service);
            McuLinks.open(found);
            service.updatePlayStatus();
            found.lastSeen = System.currentTimeMillis();
            Log.i(TAG, "found " + found.name + " at " + found.ip);
            notifyListChanged(found.uuid);
            return found;
        }
        // Example: a known speaker that is online at the same address and sends a null name gives
        // false, so it is refreshed without notice; a new address, a new name, or a return from
        // offline announces a change.
        boolean changed = known.offline || !found.ip.equals(known.ip)
                || (found.name != null && !found.name.equals(known.name));
        known.ip = found.ip;
        if (found.name != null) {
            known.name = found.name;
        }
        known.devStatus = found.devStatus;
        known.linkStatus();
        known.offline = false;
        // Any answer resets the miss count, so only MAX_FAILURES misses in a row take a speaker
        // offline.
        known.retryCount = 0;
        known.lastSeen = System.currentTimeMillis();
        if (changed) {
            notifyListChanged(known.uuid);
        }
        return known;
    }

    /** A known speaker did not answer; after MAX_FAILURES in a row it is marked offline. */
    public synchronized void onDeviceSilent(DeviceItem device) {
        device.retryCount++;
        // With MAX_FAILURES 2, the first miss sets retryCount to 1 and returns, and the second
        // marks the device offline and notifies. Later misses keep counting but return at once, so
        // each outage is announced once.
        if (device.retryCount < MAX_FAILURES || device.offline) {
            return;
        }
        device.offline = true;
        Log.i(TAG, "lost " + device.name + " at " + device.ip);
        notifyListChanged(device.uuid);
        DeviceItem active = WAApplication.instance.activeDevice;
        if (active != null && device.uuid.equals(active.uuid)) {
            Intent intent = new Intent("device losed");
            intent.putExtra("DeviceUUID", device.uuid);
            WAApplication.instance.sendBroadcast(intent);
        }
    }

    /**
     * A slave named in a master's group report: when the network is up it gets its own service so
     * that it can be addressed directly.
     */
    public void register(String uuid) {
        // A speaker that joined a group is listed under its master, no longer as one of its own.
        if (DeviceManager2.getInstance().removeDevice(uuid) != null) {
            notifyListChanged(uuid);
        }
        DeviceItem slave = SlaveManager.getInstance().findSlave(uuid);
        // A slave gets a service only when SlaveManager has it with an address and none exists
        // yet, so repeated reports don't replace its service.
        if (slave != null && slave.ip != null && DeviceManager.getInstance().getService(uuid) == null) {
            DeviceManager.getInstance().addService(new DeviceService(slave));
        }
    }

    /** Forgets a speaker: its place in the lists and its service. */
    public synchronized void removeDevice(String uuid) {
        // All three lists drop the uuid whether or not it was a master. ConfigManager hears of it
        // only when it was a master and the uuid is non-empty.
        DeviceItem removed = DeviceManager2.getInstance().removeDevice(uuid);
        SlaveManager.getInstance().removeSlave(uuid);
        DeviceManager.getInstance().removeService(uuid);
        if (removed != null && uuid != null && uuid.length() > 0) {
            ConfigEntry entry = new ConfigEntry();
            entry.uuid = uuid;
            ConfigManager.getInstance().notifyDeviceRemoved(entry);
        }
    }

    /** Asks the speaker with this uuid again now, off the calling thread. */
    public void refresh(String uuid) {
        DeviceItem device = DeviceManager2.getInstance().getDevice(uuid);
        if (device != null) {
            execute(new ProbeTask(this, device.ip));
        }
    }

    /** Looks for a speaker at an address now, off the calling thread. */
    public void searchDevice(String address) {
        if (address != null && address.length() > 0) {
            execute(new ProbeTask(this, address));
        }
    }

    /** Probes a host and reports the answer; returns whether a speaker answered. */
    public boolean check(String host) {
        // Probes on the calling thread, so a silent host blocks the caller until the connect or
        // read timeout runs out.
        DeviceItem found = probe(host);
        if (found != null) {
            onDeviceFound(found);
            return true;
        }
        // A silent host counts against the known master recorded at that address, if there is one;
        // an unknown silent host changes nothing.
        DeviceItem known = DeviceManager2.getInstance().findByHost(host);
        if (known != null) {
            onDeviceSilent(known);
        }
        return false;
    }

    /**
     * Wraps the uuid in a ConfigEntry for ConfigManager's listeners; a null or empty uuid is
     * dropped, so listeners never get an entry without a key.
     */
    private static void notifyListChanged(String uuid) {
        if (uuid == null || uuid.length() == 0) {
            return;
        }
        ConfigEntry entry = new ConfigEntry();
        entry.uuid = uuid;
        ConfigManager.getInstance().notifyDeviceListChanged(entry);
    }
}

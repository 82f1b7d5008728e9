// Stands in for the Cling UPnP stack's control point (org.teleal.cling.controlpoint.ControlPoint)
// and its registry: it searches the hosts of the setting speaker.hosts through SpeakerTransport.
package org.teleal.cling.controlpoint;

import org.teleal.cling.model.c.d.f;
import org.teleal.cling.model.meta.Device;
import org.teleal.cling.model.meta.DeviceDetails;
import org.teleal.cling.model.types.ab;
import org.teleal.cling.transport.SpeakerTransport;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Finds devices and sends actions to them. A search asks each host of speaker.hosts for its
 * description (GET /description.xml); a device seen for the first time that answers the search's
 * target is added to the registry and its listeners are told, a known device that no longer
 * answers at all is removed. Actions and
 * searches run on one worker thread, in the order they were handed in.
 */
public final class ControlPoint {
    private static final Pattern SERVICE = Pattern.compile("<service>(.*?)</service>", Pattern.DOTALL);

    private final ExecutorService worker = Executors.newSingleThreadExecutor(new WorkerThreads());
    /** Found devices by host. */
    private final Map<String, Device> devices = new ConcurrentHashMap<String, Device>();
    private final List<RegistryListener> listeners = new CopyOnWriteArrayList<RegistryListener>();

    /** Sends a search; devices found or lost reach the listeners. */
    public void a(f search) {
        worker.execute(new SearchTask(this, search));
    }

    /** Sends an action; its result reaches the callback. */
    public void a(ActionCallback callback) {
        worker.execute(callback);
    }

    /** Searches every host of the setting now, on the calling thread; returns the devices found. */
    public List<Device> search(f search) {
        List<Device> found = new ArrayList<Device>();
        // Devices are found only by fetching /description.xml from each listed host, with no SSDP
        // multicast search as in Cling's control point, so a speaker at any address not in the
        // setting is never found.
        for (String host : SpeakerTransport.hosts()) {
            Device device;
            try {
                device = describe(host, search);
            } catch (IOException e) {
                // A failed fetch removes the device at once; Cling drops a device only when its
                // advertisement expires or it sends byebye.
                Device lost = devices.remove(host);
                if (lost != null) {
                    for (RegistryListener listener : listeners) {
                        listener.deviceRemoved(this, lost);
                    }
                }
                continue;
            }
            if (device == null) {
                continue;
            }
            Device known = devices.put(host, device);
            found.add(device);
            if (known == null || !known.equals(device)) {
                if (known != null) {
                    for (RegistryListener listener : listeners) {
                        listener.deviceRemoved(this, known);
                    }
                }
                for (RegistryListener listener : listeners) {
                    listener.deviceAdded(this, device);
                }
            }
        }
        return found;
    }

    /**
     * Reads the description at host into a device, or null when it doesn't answer the search.
     * Throws when nothing answers at host.
     */
    public Device describe(String host, f search) throws IOException {
        String xml = SpeakerTransport.get(host, "/description.xml");
        String udn = element(xml, "UDN");
        String deviceType = element(xml, "deviceType");
        if (udn.length() == 0 || !search.matches(udn, deviceType, xml)) {
            return null;
        }
        Device device = new Device(udn, host, deviceType, new DeviceDetails(element(xml, "friendlyName"),
                element(xml, "manufacturer"), element(xml, "modelName"), element(xml, "modelNumber")));
        Matcher m = SERVICE.matcher(xml);
        while (m.find()) {
            device.addService(ab.valueOf(element(m.group(1), "serviceType")), element(m.group(1), "controlURL"));
        }
        return device;
    }

    /** The devices found so far. */
    public List<Device> getDevices() {
        return new ArrayList<Device>(devices.values());
    }

    /** The found device with this UDN ("uuid:..." or without the prefix), or null. */
    public Device getDevice(String udn) {
        for (Device device : devices.values()) {
            if (device.getUdn().equals(udn) || device.getUdn().equals("uuid:" + udn)) {
                return device;
            }
        }
        return null;
    }

    /** The found device at host ("127.0.0.1:PORT"), or null. */
    public Device getDeviceAt(String host) {
        return devices.get(host);
    }

    public void addListener(RegistryListener listener) {
        listeners.add(listener);
    }

    public void removeListener(RegistryListener listener) {
        listeners.remove(listener);
    }

    /** Stops the worker; searches and actions handed in later are refused. */
    public void shutdown() {
        worker.shutdownNow();
        devices.clear();
    }

    private static String element(String xml, String name) {
        int start = xml.indexOf("<" + name + ">");
        int end = xml.indexOf("</" + name + ">", start);
        if (start < 0 || end < 0) {
            return "";
        }
        return SpeakerTransport.unescape(xml.substring(start + name.length() + 2, end).trim());
    }
}

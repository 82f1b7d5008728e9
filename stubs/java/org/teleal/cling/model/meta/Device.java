// Stands in for the Cling UPnP stack's remote device (org.teleal.cling.model.meta.Device).
package org.teleal.cling.model.meta;

import org.teleal.cling.model.types.ab;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A device that the control point found: its UDN, the host it answers at ("127.0.0.1:PORT"), its
 * type, details and services, as its description.xml gave them.
 */
public final class Device {
    private final String udn;
    private final String host;
    private final String deviceType;
    private final DeviceDetails details;
    private final List<Service> services = new ArrayList<Service>();

    public Device(String udn, String host, String deviceType, DeviceDetails details) {
        this.udn = udn;
        this.host = host;
        this.deviceType = deviceType;
        this.details = details;
    }

    /** Adds a service of the given type with its control path; used while reading the description. */
    public Service addService(ab serviceType, String controlPath) {
        Service service = new Service(this, serviceType, controlPath);
        services.add(service);
        return service;
    }

    /** The service of that type, or null when the device has none. */
    public Service a(ab serviceType) {
        for (Service service : services) {
            if (service.getServiceType().equals(serviceType)) {
                return service;
            }
        }
        return null;
    }

    /** The details of the description (d().b() is the friendly name). */
    public DeviceDetails d() {
        return details;
    }

    /** A line naming the device: friendly name, then manufacturer and model when known. */
    public String o() {
        StringBuilder sb = new StringBuilder(details.b());
        String model = ((details.getManufacturer() == null ? "" : details.getManufacturer()) + " "
                + (details.getModelName() == null ? "" : details.getModelName())).trim();
        if (model.length() > 0) {
            sb.append(" (").append(model).append(')');
        }
        return sb.toString();
    }

    /** The UDN, "uuid:..." */
    public String getUdn() {
        return udn;
    }

    /** Where the device answers, "127.0.0.1:PORT"; its URLs are http://host/... */
    public String getHost() {
        return host;
    }

    /** "urn:schemas-upnp-org:device:MediaRenderer:1" and the like. */
    public String getDeviceType() {
        return deviceType;
    }

    public List<Service> getServices() {
        return Collections.unmodifiableList(services);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Device && ((Device) other).udn.equals(udn);
    }

    @Override
    public int hashCode() {
        return udn.hashCode();
    }

    @Override
    public String toString() {
        return o() + " " + udn + " @" + host;
    }
}

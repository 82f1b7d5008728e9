// Stands in for the Cling UPnP stack's remote service (org.teleal.cling.model.meta.Service).
package org.teleal.cling.model.meta;

import org.teleal.cling.model.types.ab;

/**
 * One service of a found device: its type and the control URL (on the device's host) that its
 * actions are posted to.
 */
public final class Service {
    private final Device device;
    private final ab serviceType;
    private final String controlPath;

    public Service(Device device, ab serviceType, String controlPath) {
        this.device = device;
        this.serviceType = serviceType;
        this.controlPath = controlPath;
    }

    /** The device that offers this service. */
    public Device h() {
        return device;
    }

    public ab getServiceType() {
        return serviceType;
    }

    /** Path of the control URL on the device's host, "/upnp/control/AVTransport". */
    public String getControlPath() {
        return controlPath;
    }

    @Override
    public String toString() {
        return serviceType.getType() + " of " + device.o();
    }
}

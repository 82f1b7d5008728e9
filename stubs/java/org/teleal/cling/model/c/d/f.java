// Stands in for the Cling UPnP stack's outgoing search message (org.teleal.cling.model.message,
// obfuscated name c.d.f): what a control point searches for.
package org.teleal.cling.model.c.d;

/**
 * A search: its target, "ssdp:all" (every device) by default, or a device type, a service type or
 * one device's "uuid:...". Devices whose description doesn't match the target are not reported.
 */
public final class f {
    public static final String ALL = "ssdp:all";

    private final String target;

    public f() {
        this(ALL);
    }

    public f(String target) {
        this.target = target == null || target.trim().length() == 0 ? ALL : target.trim();
    }

    public String getTarget() {
        return target;
    }

    /**
     * Whether a device with this UDN, device type and description text answers the search: every
     * device for ssdp:all and upnp:rootdevice, else the one named, or those whose type or services
     * name the target.
     */
    public boolean matches(String udn, String deviceType, String description) {
        if (target.equals(ALL) || target.equals("upnp:rootdevice")) {
            return true;
        }
        if (target.startsWith("uuid:")) {
            return target.equals(udn);
        }
        return target.equals(deviceType) || description.contains(">" + target + "<");
    }
}

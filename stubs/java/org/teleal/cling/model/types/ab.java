// Stands in for the Cling UPnP stack's service type (org.teleal.cling.model.types, obfuscated name
// ab): a service named by its short type, as in new ab("ContentDirectory").
package org.teleal.cling.model.types;

/**
 * A UPnP service type: its short name ("AVTransport", "ContentDirectory", ...) and version, written
 * out as urn:schemas-upnp-org:service:NAME:VERSION.
 */
public final class ab {
    private final String type;
    private final int version;

    public ab(String type) {
        this(type, 1);
    }

    public ab(String type, int version) {
        this.type = type;
        this.version = version;
    }

    /** Reads "urn:...:service:NAME:VERSION", or takes a short name as it is. */
    public static ab valueOf(String text) {
        String[] parts = text.trim().split(":");
        if (parts.length >= 5 && parts[parts.length - 3].equals("service")) {
            return new ab(parts[parts.length - 2], Integer.parseInt(parts[parts.length - 1]));
        }
        return new ab(text.trim());
    }

    /** The short name, "ContentDirectory". */
    public String getType() {
        return type;
    }

    /** Same name; the version doesn't matter for finding a device's service. */
    @Override
    public boolean equals(Object other) {
        // Cling's ServiceType.equals also compares namespace and version; this stub matches on the
        // short name alone.
        return other instanceof ab && ((ab) other).type.equals(type);
    }

    @Override
    public int hashCode() {
        return type.hashCode();
    }

    @Override
    public String toString() {
        return "urn:schemas-upnp-org:service:" + type + ":" + version;
    }
}

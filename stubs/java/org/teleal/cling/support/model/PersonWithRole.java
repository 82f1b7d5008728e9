// Stands in for the Cling UPnP stack's DIDL person (org.teleal.cling.support.model.PersonWithRole).
package org.teleal.cling.support.model;

/**
 * A person named on a DIDL object with their role, as upnp:artist role="Performer".
 */
public final class PersonWithRole {
    private final String name;
    private final String role;

    public PersonWithRole(String name, String role) {
        this.name = name;
        this.role = role;
    }

    public String getName() {
        return name;
    }

    public String getRole() {
        return role;
    }

    @Override
    public String toString() {
        return name == null ? "" : name;
    }
}

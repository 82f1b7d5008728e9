// Stands in for the Cling UPnP stack's DIDL write status (org.teleal.cling.support.model.WriteStatus).
package org.teleal.cling.support.model;

/**
 * Whether a content directory object may be changed (upnp:writeStatus).
 */
public enum WriteStatus {
    WRITABLE, PROTECTED, NOT_WRITABLE, UNKNOWN, MIXED
}

// Stands in for the Cling UPnP stack's Android event (org.teleal.cling.android, obfuscated name c),
// which carries a speaker-setup result to the observers of the notifier a_2.a().
package org.teleal.cling.android;

import java.util.Map;

/**
 * An event of the notifier: its id (SmartLinkConstants.EVENT_DEVICE_INFO for a speaker that joined
 * the network) and the values that came with it ("IP", "UUID", ...).
 */
public final class c {
    private final int id;
    private final Map<String, String> values;

    public c(int id, Map<String, String> values) {
        this.id = id;
        this.values = values;
    }

    /** The event id. */
    public int a() {
        return id;
    }

    /** The values of the event. */
    public Map<String, String> b() {
        return values;
    }
}

// Stands in for the Cling UPnP stack's Android notifier (org.teleal.cling.android, obfuscated name
// a_2): one Observable that speaker-setup results are posted to.
package org.teleal.cling.android;

import java.util.Map;
import java.util.Observable;

/**
 * The shared notifier. A result map (from the SmartLink run) is posted with a(map) and reaches
 * every observer as an event c whose id is the map's "EVENT" value.
 */
public final class a_2 extends Observable {
    /** The key of the event id in a result map. */
    public static final String KEY_EVENT = "EVENT";

    private static final a_2 INSTANCE = new a_2();

    private a_2() {
    }

    /** The shared notifier. */
    public static a_2 a() {
        return INSTANCE;
    }

    /** Posts a result map to the observers; a map without a numeric "EVENT" is posted as id 0. */
    public void a(Map<String, String> result) {
        int id = 0;
        try {
            id = Integer.parseInt(String.valueOf(result.get(KEY_EVENT)).trim());
        } catch (NumberFormatException e) {
            id = 0;
        }
        setChanged();
        notifyObservers(new c(id, result));
    }
}

// Stands in for the Cling UPnP stack's model utilities (org.teleal.cling.model.ModelUtil), under the
// plain name that some callers import; the work is in c_2, the obfuscated name most callers use.
package org.teleal.cling.model;

/**
 * Time formatting of the UPnP model, under its plain name.
 */
public final class ModelUtil {
    private ModelUtil() {
    }

    /** Seconds as H:MM:SS, see c_2.a. */
    public static String toTimeString(long seconds) {
        return c_2.a(seconds);
    }
}

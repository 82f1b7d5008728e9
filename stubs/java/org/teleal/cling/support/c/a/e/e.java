// Stands in for the text encoding of the speaker maker's additions to the Cling UPnP stack
// (org.teleal.cling.support, obfuscated name c.a.e.e).
package org.teleal.cling.support.c.a.e;

import org.teleal.cling.transport.SpeakerTransport;

/**
 * Encodes a value (title, stream URL, cover URL) for use inside a queue or metadata document.
 */
public final class e {
    private e() {
    }

    /** The value with XML's special characters escaped; null gives "". */
    public static String a(String value) {
        return value == null ? "" : SpeakerTransport.escape(value);
    }
}

// Stands in for the settings holder of the speaker maker's additions to the Cling UPnP stack
// (org.teleal.cling.support, obfuscated name c.a.e.c), set once by the app at start.
package org.teleal.cling.support.c.a.e;

/**
 * The UPnP settings that the app hands in at start (c.a = UpnpConfig.init(context)): the user agent
 * sent with each request and the connect/read timeout. Until it is set, the transport uses a 3 s
 * timeout and no user agent.
 */
public final class c {
    /** The settings in use; null until the app sets them. */
    public static c a;

    public final String userAgent;
    public final int timeoutMillis;

    public c(String userAgent, int timeoutMillis) {
        this.userAgent = userAgent;
        this.timeoutMillis = timeoutMillis;
    }
}

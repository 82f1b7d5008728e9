// Stands in for the source names of the speaker maker's additions to the Cling UPnP stack
// (org.teleal.cling.support, obfuscated name c.a.e.a_2).
package org.teleal.cling.support.c.a.e;

/**
 * Source names that queues and tracks carry: the phone's own music (played from the app's media
 * server, so it ends in "_RemoteLocal"), and the two TTPod sources.
 */
public final class a_2 {
    /** The phone's music, served by the app. */
    public static final String b = "PhoneMusic_RemoteLocal";
    /** TTPod tracks. */
    public static final String c = "TTPod";
    /** TTPod song lists (charts and channels). */
    public static final String d = "TTPodSongList";

    private a_2() {
    }
}

// Stands in for the play request of the speaker maker's additions to the Cling UPnP stack
// (org.teleal.cling.support, obfuscated name c.a.a.d.a_2): which queue a list of tracks goes to.
package org.teleal.cling.support.c.a.a.d;

/**
 * A play or append request, as a queue on the speaker is described: its name (b), its source (c),
 * the address the source lists its tracks at (d), a cover (e), the listener's account or an
 * extra value of the source (f), the album title (l), and whether it is a radio that the speaker
 * fills by itself (j).
 */
public class a_2 {
    /** The queue name. */
    public String b = "";
    /** The source name ("Tidal", "Qingtingfm", ...). */
    public String c = "";
    /** Where the source lists the queue's tracks. */
    public String d = "";
    /** The cover URL. */
    public String e = "";
    /** The account or extra value of the source. */
    public String f = "";
    /** A radio, filled by the speaker. */
    public boolean j;
    /** The album title. */
    public String l = "";

    /** Clears every field of the request, so that a kept request can be filled again. */
    public static void a(a_2 request) {
        request.b = "";
        request.c = "";
        request.d = "";
        request.e = "";
        request.f = "";
        request.j = false;
        request.l = "";
    }
}

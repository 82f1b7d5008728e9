// Stands in for the queue description of the speaker maker's additions to the Cling UPnP stack
// (org.teleal.cling.support, obfuscated name c.a.d.b).
package org.teleal.cling.support.c.a.d;

/**
 * A queue to be made on the speaker: its name, source and the address its tracks come from (or its
 * title), the page that was loaded (i) of how many tracks in all (j), and the name the slot held
 * before (a(String)), which the speaker replaces.
 */
public class b {
    public final String name;
    public final String source;
    public final String url;
    /** The page of the source that the tracks come from. */
    public int i = 1;
    /** The source's total of tracks. */
    public int j;
    private String previousName = "";

    public b(String name, String source, String url) {
        this.name = name == null ? "" : name;
        this.source = source == null ? "" : source;
        this.url = url == null ? "" : url;
    }

    /** Sets the name of the queue that this one replaces ("" for none). */
    public void a(String previousName) {
        this.previousName = previousName == null ? "" : previousName;
    }

    public String getPreviousName() {
        return previousName;
    }
}

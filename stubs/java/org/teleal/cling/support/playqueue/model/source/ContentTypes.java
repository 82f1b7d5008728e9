// Stands in for the content types of the speaker maker's additions to the Cling UPnP stack
// (org.teleal.cling.support.playqueue.model.source.ContentTypes).
package org.teleal.cling.support.playqueue.model.source;

/**
 * The kinds of content a queue or alarm can take its music from.
 */
public final class ContentTypes {
    /** All the songs of the speaker's own music. */
    public static final String allSongsType = "AllSongs";

    private ContentTypes() {
    }
}

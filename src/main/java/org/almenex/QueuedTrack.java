/*
 * Wraps either a track with its id and file path or, for the root, a container; each constructor
 * leaves the other half null. So getContainer is non-null only on the root, and track and filePath
 * are set only on track nodes.
 */
package org.almenex;

import org.teleal.cling.support.model.DIDLObject;
import org.teleal.cling.support.model.container.Container;
import org.teleal.cling.support.model.item.MusicTrack;

/**
 * A node of the phone's media server content: a track of the phone with the file it is served
 * from, or the root, whose container lists every track that was loaded.
 */
public final class QueuedTrack {
    final String id;
    final MusicTrack track;
    final String filePath;
    private final Container container;

    public QueuedTrack(String id, MusicTrack track, String filePath) {
        this.id = id;
        this.track = track;
        this.filePath = filePath;
        this.container = null;
    }

    /** The root node, holding the "Audios" container. */
    QueuedTrack(Container container) {
        this.id = container.getId();
        this.track = null;
        this.filePath = null;
        this.container = container;
    }

    static QueuedTrack newRoot() {
        // Id "0" with parent "-1" places this container at the top of the tree; the last argument
        // is the child count, starting at 0.
        Container root = new Container("0", "-1", "Audios", "GNaP MediaServer", new DIDLObject.Class("object.container"), 0);
        return new QueuedTrack(root);
    }

    public final Container getContainer() {
        return container;
    }
}

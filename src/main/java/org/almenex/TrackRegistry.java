/*
 * Keeps one root node and a concurrent map of track nodes by id, read by the media server's worker
 * threads and written as tracks are loaded.
 */
package org.almenex;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The phone's media server content: the root container and every track node by id
 * ("audio-item-42"), filled as MediaLibrary loads the phone's music.
 */
final class TrackRegistry {
    /**
     * Created once when the class loads and shared by every caller.
     */
    private static final QueuedTrack root = QueuedTrack.newRoot();
    private static final ConcurrentHashMap<String, QueuedTrack> nodes = new ConcurrentHashMap<String, QueuedTrack>();

    private TrackRegistry() {
    }

    static QueuedTrack getRootNode() {
        return root;
    }

    /** The track node of that id ("audio-item-42"), or null. */
    static QueuedTrack getNode(String id) {
        return id == null ? null : nodes.get(id);
    }

    static void addNode(String id, QueuedTrack node) {
        // Null ids or nodes are ignored; an id already present is replaced by the new node.
        if (id != null && node != null) {
            nodes.put(id, node);
        }
    }
}

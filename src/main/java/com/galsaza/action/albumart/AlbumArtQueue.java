/*
 * One shared instance owns a single-thread executor, so art lookups run one after another, in the
 * order add was called, never in parallel. add wraps each request in an ArtLoadTask with a null
 * listener. No result is handed back to whoever queued it.
 */
package com.galsaza.action.albumart;

import com.galsaza.service.DaemonThreadFactory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Looks up the cover art of the albums that play, one at a time in the order added, so that the
 * art's URL (or the phone's own bitmap) is in AlbumArtLoader's caches when a view asks for it.
 */
public final class AlbumArtQueue {
    private static final AlbumArtQueue instance = new AlbumArtQueue();

    /**
     * A single worker thread, made by DaemonThreadFactory with the name album-art.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor(new DaemonThreadFactory("album-art"));

    private AlbumArtQueue() {
    }

    public static AlbumArtQueue getInstance() {
        return instance;
    }

    public void add(ArtRequest request) {
        // A null request, or one without a track, is dropped silently.
        if (request != null && request.track != null) {
            executor.execute(new ArtLoadTask(request, null));
        }
    }
}

/*
 * Singleton memory store for covers: an LRU map from art key to bitmap that CoverDownloadTask
 * fills, plus the bitmap shown now. Keys come from AlbumArtLoader, so tracks with the same key
 * share one entry.
 */
package com.galsaza.action.image.cover;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.galsaza.action.albumart.AlbumArtLoader;
import com.galsaza.model.MusicTrack2;

/**
 * The covers of the play page in memory: the last few downloaded, by art key, and the one on
 * screen now.
 */
public final class CoverCache {
    private static final CoverCache instance = new CoverCache();

    /**
     * sizeOf is not overridden, so LruCache counts entries: at most 8 bitmaps are kept, and
     * putting a ninth evicts the least recently used.
     */
    private final LruCache<String, Bitmap> covers = new LruCache<String, Bitmap>(8);
    private Bitmap current;

    private CoverCache() {
    }

    public static CoverCache getInstance() {
        return instance;
    }

    /** The key of a track's cover (its art URL, or "artist_title"). */
    public static String getCoverKey(MusicTrack2 track) {
        return AlbumArtLoader.getArtKey(track);
    }

    /** The track's cover when it is in memory, else null. */
    public static Bitmap getCachedBitmap(MusicTrack2 track) {
        String key = getCoverKey(track);
        // A track without a key never finds a cached cover.
        return key == null ? null : instance.covers.get(key);
    }

    public void put(MusicTrack2 track, Bitmap bitmap) {
        String key = getCoverKey(track);
        // A null key or a null bitmap is ignored without notice.
        if (key != null && bitmap != null) {
            covers.put(key, bitmap);
        }
    }

    /** The cover on screen now (null when the placeholder shows). */
    public synchronized void setCover(Bitmap cover) {
        this.current = cover;
    }

    public synchronized Bitmap getCover() {
        return current;
    }
}

/*
 * Fixes the two sizing modes of SizedLruCache for bitmaps and adds a halving trim and a clear.
 */
package com.galsaza.app;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * The in-memory LRU cache of decoded images. WAApplication makes one sized in KiB for its bitmaps
 * and drawables; the album-art and image loaders make count-bounded ones (32 entries) that they
 * trim themselves.
 */
public final class BitmapLruCache extends SizedLruCache<Bitmap> {

    /** A cache of at most 32 entries. */
    public BitmapLruCache() {
        // Count mode: each entry weighs 1, so 32 is the number of entries.
        super(32, false);
    }

    /** A cache of at most maxKiB kibibytes of image data. */
    public BitmapLruCache(Context context, int maxKiB) {
        // KiB mode: sizeOf weighs each bitmap by its bytes divided by 1024.
        super(maxKiB, true);
    }

    /** Drops the least recently used entries until half of the maximum size is left. */
    public final void trim() {
        // With a maximum of 32 entries, trimming leaves at most the 16 most recently used.
        trimToSize(maxSize() / 2);
    }

    public final void clear() {
        evictAll();
    }
}

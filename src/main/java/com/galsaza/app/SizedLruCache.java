/*
 * Gives LruCache a sizeOf that counts either entries or KiB. The mode is fixed at construction, so
 * maxSize, trimToSize and evictAll are all in that one unit.
 */
package com.galsaza.app;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.LruCache;

/**
 * Base of BitmapLruCache: an LruCache keyed by string that counts either entries or the KiB of the
 * bitmaps it holds. Its value type stays generic here so that the same cache may also hold the
 * drawables that WAApplication stores beside its bitmaps.
 */
class SizedLruCache<V> extends LruCache<String, V> {
    private final boolean sizedInKiB;

    SizedLruCache(int maxSize, boolean sizedInKiB) {
        super(maxSize);
        this.sizedInKiB = sizedInKiB;
    }

    @Override
    protected int sizeOf(String key, V value) {
        if (!sizedInKiB) {
            // Count mode: every entry weighs 1.
            return 1;
        }
        Bitmap bitmap = null;
        if (value instanceof Bitmap) {
            bitmap = (Bitmap) value;
        } else if (value instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) value).getBitmap();
        }
        // An entry with no readable bitmap (another value type, or a drawable without one) weighs
        // 1 in KiB mode, as does a recycled bitmap.
        if (bitmap == null || bitmap.isRecycled()) {
            return 1;
        }
        // A 400×300 ARGB_8888 bitmap holds 480000 bytes, which gives 468 KiB. A bitmap under 1 KiB
        // would give 0, so the minimum of 1 makes every entry count toward the limit.
        return Math.max(1, bitmap.getByteCount() / 1024);
    }
}

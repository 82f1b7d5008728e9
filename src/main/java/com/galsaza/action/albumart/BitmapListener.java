/*
 * Each default method forwards to the other, so an implementation overrides one of them and
 * callers may use either name.
 */
package com.galsaza.action.albumart;

import android.graphics.Bitmap;

/**
 * Receives the cover bitmap of the latest requestBitmap call (null when none was found); answered
 * under either name, onBitmap or onBitmapLoaded.
 */
public interface BitmapListener {

    default void onBitmap(Bitmap bitmap) {
        onBitmapLoaded(bitmap);
    }

    default void onBitmapLoaded(Bitmap bitmap) {
        onBitmap(bitmap);
    }
}

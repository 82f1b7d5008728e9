/*
 * An immutable pair of an artwork kind and a bitmap; both fields are final and set once by the
 * constructor.
 */
package com.galsaza.utils;

import android.graphics.Bitmap;

/**
 * A notification of EventHub about artwork: its kind and the bitmap, null when there is none.
 */
public final class ArtEvent {
    /** Kinds of artwork. */
    public enum Type {
        ALBUM_ART
    }

    public final Type type;
    public final Bitmap bitmap;

    public ArtEvent(Type type, Bitmap bitmap) {
        this.type = type;
        this.bitmap = bitmap;
    }
}

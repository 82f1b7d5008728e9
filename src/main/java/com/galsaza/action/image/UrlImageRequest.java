/*
 * Carries everything that one URL load needs from the loader to UrlLoadRunnable; every field
 * except track is fixed at construction.
 */
package com.galsaza.action.image;

import android.widget.ImageView;

import com.galsaza.model.MusicTrack2;

/**
 * One image to load from a URL into a view; track, when set, names the file it is kept in.
 */
final class UrlImageRequest {
    final ImageLoader2 loader;
    final String url;
    final ImageView imageView;
    final int defaultResId;
    final ImageDisplayer displayer;
    MusicTrack2 track;
    /** The cancelAll generation this load was queued in. */
    final int generation = ImageLoader2.loadGeneration;

    UrlImageRequest(ImageLoader2 loader, String url, ImageView imageView, int defaultResId, ImageDisplayer displayer) {
        this.loader = loader;
        this.url = url;
        this.imageView = imageView;
        this.defaultResId = defaultResId;
        this.displayer = displayer;
    }
}

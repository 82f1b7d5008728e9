/*
 * Does one request's work on a worker thread: it checks, loads the bitmap, checks again and then
 * shows it.
 */
package com.galsaza.action.image;

import android.graphics.Bitmap;

/**
 * Loads a URL image on the loader's pool and shows it, unless the view was bound to another URL
 * meanwhile or the load was cancelled.
 */
final class UrlLoadRunnable implements Runnable {
    final ImageLoader2 loader;
    final UrlImageRequest request;

    UrlLoadRunnable(ImageLoader2 loader, UrlImageRequest request) {
        this.loader = loader;
        this.request = request;
    }

    @Override
    public void run() {
        // Checking before the load means a cancelled or rebound request never starts a download.
        if (request.generation != ImageLoader2.loadGeneration || loader.imageViewReused(request)) {
            return;
        }
        Bitmap bitmap = loader.loadBitmapForTrack(request.url, request.track);
        // The view may have been rebound while the load ran, so it is checked again; the
        // generation is not checked a second time.
        if (loader.imageViewReused(request)) {
            return;
        }
        if (request.displayer != null) {
            // The displayer runs through the view's message queue, not on this worker thread.
            request.imageView.post(new DisplayerRunnable(request.displayer, request.imageView, request.defaultResId, bitmap));
        } else {
            loader.showBitmap(request.imageView, request.defaultResId, bitmap);
        }
    }
}

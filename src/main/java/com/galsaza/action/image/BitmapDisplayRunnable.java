/*
 * Chooses between the loaded bitmap and the default resource only when it runs, and must run on
 * the view's thread because it sets the image.
 */
package com.galsaza.action.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Shows a loaded bitmap in a view, or the default image when there is none; runs on the main
 * thread.
 */
final class BitmapDisplayRunnable implements Runnable {
    final ImageLoader2 loader;
    final ImageView imageView;
    final int defaultResId;
    final Bitmap bitmap;

    BitmapDisplayRunnable(ImageLoader2 loader, ImageView imageView, int defaultResId, Bitmap bitmap) {
        this.loader = loader;
        this.imageView = imageView;
        this.defaultResId = defaultResId;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        // A recycled bitmap can't be drawn, so it falls back to the default image just as a null
        // one does.
        if (bitmap != null && !bitmap.isRecycled()) {
            imageView.setImageBitmap(bitmap);
        } else {
            imageView.setImageResource(defaultResId);
        }
    }
}

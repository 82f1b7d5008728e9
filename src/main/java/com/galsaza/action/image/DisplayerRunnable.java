/*
 * Picks which entry of the displayer to call when it runs on the view's thread; all of its values
 * are fixed at construction.
 */
package com.galsaza.action.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Hands a loaded bitmap (or, when none loaded, the default image) to an ImageDisplayer on the
 * view's thread.
 */
final class DisplayerRunnable implements Runnable {
    final ImageDisplayer displayer;
    final ImageView imageView;
    final int defaultResId;
    final Bitmap bitmap;

    DisplayerRunnable(ImageDisplayer displayer, ImageView imageView, int defaultResId, Bitmap bitmap) {
        this.displayer = displayer;
        this.imageView = imageView;
        this.defaultResId = defaultResId;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        // Only null chooses the default; unlike BitmapDisplayRunnable, a recycled bitmap is still
        // passed to display.
        if (bitmap != null) {
            displayer.display(imageView, bitmap);
        } else {
            displayer.displayDefault(imageView, defaultResId);
        }
    }
}

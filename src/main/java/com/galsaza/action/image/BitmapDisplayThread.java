/*
 * The thread does no work of its own. Its run posts a BitmapDisplayRunnable with the same four
 * values to the view's queue, where the image is set.
 */
package com.galsaza.action.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Hands the display of a bitmap, loaded off the main thread, to the view's thread.
 */
final class BitmapDisplayThread extends Thread {
    final ImageLoader2 loader;
    final ImageView imageView;
    final int defaultResId;
    final Bitmap bitmap;

    BitmapDisplayThread(ImageLoader2 loader, ImageView imageView, int defaultResId, Bitmap bitmap) {
        this.loader = loader;
        this.imageView = imageView;
        this.defaultResId = defaultResId;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        imageView.post(new BitmapDisplayRunnable(loader, imageView, defaultResId, bitmap));
    }
}

/*
 * Builds a blurred background from the outer task's cover. It always hands the original cover and
 * the blurred bitmap, or null, to postBackgroundCover.
 */
package com.galsaza.view.pagesmsccenter;

import android.graphics.Bitmap;

import com.views.view.images.ImageUtils;

final class CoverArtScaleTask implements Runnable {
    final CoverArtUpdateTask outer;

    CoverArtScaleTask(CoverArtUpdateTask outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        Bitmap blurred = null;
        try {
            if (this.outer.cover != null) {
                // The square side is half the circle view's width, e.g. a width of 400 gives 200
                // by 200; a width under 2 gives 0, which createScaledBitmap rejects.
                int size = outer.fragment.circleImage.getWidth() / 2;
                Bitmap newbmp = Bitmap.createScaledBitmap(this.outer.cover, size, size, true);
                blurred = ImageUtils.blur(newbmp, 7);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            // Placed in finally so a null cover or any failure still delivers the cover, with a
            // null blur.
            PlayControlFragment.postBackgroundCover(outer.fragment, this.outer.cover, blurred);
        }
    }
}

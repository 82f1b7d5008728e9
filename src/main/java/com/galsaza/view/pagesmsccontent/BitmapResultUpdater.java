/*
 * Applies a BitmapScaleTask result to the album image and footer of the fragment reached through
 * owner.owner. Despite its name, errorBitmap holds the task's source bitmap: when it is null, both
 * views fall back to defaults; otherwise the album image shows mainBitmap and the footer shows the
 * blurred bitmap.
 */
package com.galsaza.view.pagesmsccontent;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.galsaza.view.pagesmsccontent.ttpod2.ImageLoader2;

final class BitmapResultUpdater implements Runnable {
    final BitmapScaleTask owner;
    final Bitmap errorBitmap;
    final Bitmap mainBitmap;
    final Bitmap blurredBitmap;

    BitmapResultUpdater(BitmapScaleTask owner, Bitmap errorBitmap,
                        Bitmap mainBitmap, Bitmap blurredBitmap) {
        this.owner = owner;
        this.errorBitmap = errorBitmap;
        this.mainBitmap = mainBitmap;
        this.blurredBitmap = blurredBitmap;
    }

    @Override
    public final void run() {
        // Null only when the event carried no source image, in which case BitmapScaleTask never
        // tried to blur.
        if (errorBitmap == null) {
            int errResId = BasePlayFragment.getDefaultAlbumArtResId();
            ImageLoader2.showDefaultImage(owner.owner.albumImage, owner.owner.getActivity(), errResId);
            ImageLoader2.showDefaultBackground(owner.owner.footerLayout);
        } else {
            owner.owner.albumImage.setImageBitmap(mainBitmap);
            if (blurredBitmap == null) {
                // Scaling failed in BitmapScaleTask, so the footer shows the source bitmap at its
                // own size.
                owner.owner.footerLayout.setBackgroundDrawable(new BitmapDrawable(errorBitmap));
            } else {
                owner.owner.footerLayout.setBackgroundDrawable(new BitmapDrawable(blurredBitmap));
            }
        }
    }
}

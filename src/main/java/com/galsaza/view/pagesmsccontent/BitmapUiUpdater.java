/*
 * Applies a BitmapLoadCallback result to the fragment reached through callback.owner. With a
 * blurred bitmap, the album image shows the original and the footer shows the blurred copy.
 */
package com.galsaza.view.pagesmsccontent;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.galsaza.OPURES.R;

final class BitmapUiUpdater implements Runnable {
    final BitmapLoadCallback callback;
    final Bitmap drawableBitmap;
    final Bitmap sourceBitmap;

    BitmapUiUpdater(BitmapLoadCallback callback, Bitmap blurred, Bitmap origin) {
        this.callback = callback;
        this.drawableBitmap = blurred;
        this.sourceBitmap = origin;
    }

    @Override
    public final void run() {
        // This is null whenever BitmapLoadCallback caught a failure, even though the original
        // bitmap loaded, so both views fall back to fixed resources.
        if (drawableBitmap == null) {
            int errResId = BasePlayFragment.getDefaultAlbumArtResId();
            callback.owner.albumImage.setImageResource(errResId);
            callback.owner.footerLayout.setBackgroundResource(R.drawable.icon_btm_common_bg);
        } else {
            callback.owner.albumImage.setImageBitmap(sourceBitmap);
            callback.owner.footerLayout.setBackgroundDrawable(new BitmapDrawable(drawableBitmap));
        }
    }
}

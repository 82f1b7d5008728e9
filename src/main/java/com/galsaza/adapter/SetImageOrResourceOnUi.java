/*
 * MasterImageLoader posts this through runOnUiThread for a device that is not the active one; it
 * sets the holder's cover view.
 */
package com.galsaza.adapter;

import android.graphics.Bitmap;

// Sets loaded image or default resource on UI thread
final class SetImageOrResourceOnUi implements Runnable {

    final MasterImageLoader outer;
    final boolean hasBitmap;
    final Bitmap bitmap;
    final int resId;

    SetImageOrResourceOnUi(MasterImageLoader m, boolean special, Bitmap b, int i) {
        super();
        outer = m;
        hasBitmap = special;
        bitmap = b;
        resId = i;
    }

    @Override
    public final void run() {
        // The caller computes hasBitmap as bitmap != null, so false always falls back to the
        // resource id.
        if (hasBitmap) {
            outer.holder.cover.setImageBitmap(bitmap);
        } else {
            outer.holder.cover.setImageResource(resId);
        }
    }
}

package com.galsaza.adapter;

import android.graphics.Bitmap;

// Sets bitmap on UI thread when the device is the active one
final class SetBitmapOnUiFallback implements Runnable {

    /**
     * Posted only on the active-device path when art exists; the rounded copy is applied later by
     * DelayedCoverUpdate.
     */
    final MasterImageLoader outer;
    final Bitmap bitmap;

    SetBitmapOnUiFallback(MasterImageLoader m, Bitmap b) {
        super();
        outer = m;
        bitmap = b;
    }

    @Override
    public final void run() {
        outer.holder.albumImage.setImageBitmap(bitmap);
    }
}

package com.galsaza.adapter;

import android.graphics.Bitmap;

// Sets bitmap on the holder's cover on UI thread
final class SetBitmapOnUi implements Runnable {

    /**
     * Assigns the view on the UI thread, since the loader callbacks may arrive on other threads.
     */
    final MasterImageLoader outer;
    final Bitmap bitmap;

    SetBitmapOnUi(MasterImageLoader m, Bitmap b) {
        super();
        outer = m;
        bitmap = b;
    }

    @Override
    public final void run() {
        outer.holder.albumImage.setImageBitmap(bitmap);
    }
}

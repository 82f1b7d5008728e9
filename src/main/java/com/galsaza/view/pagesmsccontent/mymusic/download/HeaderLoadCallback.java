package com.galsaza.view.pagesmsccontent.mymusic.download;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.galsaza.action.image.ImageDisplayer;

/**
 * Shows the album's cover in the USB disk album page's banner, or the default banner while there
 * is none.
 */
final class HeaderLoadCallback implements ImageDisplayer {
    final DownloadFinishedFragment fragment;

    HeaderLoadCallback(DownloadFinishedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void displayDefault(ImageView view, int resId) {
        view.setImageResource(resId);
    }

    @Override
    public final void display(ImageView view, Bitmap bitmap) {
        view.setImageBitmap(bitmap);
    }
}

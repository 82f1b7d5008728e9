package com.galsaza.view.pagesmsccontent.singer;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.galsaza.action.image.ImageDisplayer;

/**
 * Shows the singer's picture in the page's banner, or the default banner while there is none.
 */
final class HeaderImageCallback implements ImageDisplayer {
    final SingerSongsFragment fragment;

    HeaderImageCallback(SingerSongsFragment fragment) {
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

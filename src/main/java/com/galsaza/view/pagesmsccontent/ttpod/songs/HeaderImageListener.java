package com.galsaza.view.pagesmsccontent.ttpod.songs;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.galsaza.action.image.ImageDisplayer;

/**
 * Shows the channel's banner in the page's header, or the default banner while there is none.
 */
final class HeaderImageListener implements ImageDisplayer {
    final TtpodSongListFragment fragment;

    HeaderImageListener(TtpodSongListFragment fragment) {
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

/*
 * Overrides the entry point of each ImageDisplayer ring as final, so every name in either ring
 * ends in a plain set call that subclasses can't change.
 */
package com.galsaza.action.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Shows a page's banner as it is: the default banner while there is none, then the loaded
 * bitmap. The pages' header image listeners are this.
 */
public class BannerDisplayer implements ImageDisplayer {

    @Override
    public final void displayDefault(ImageView view, int resId) {
        view.setImageResource(resId);
    }

    @Override
    public final void display(ImageView view, Bitmap bitmap) {
        view.setImageBitmap(bitmap);
    }
}

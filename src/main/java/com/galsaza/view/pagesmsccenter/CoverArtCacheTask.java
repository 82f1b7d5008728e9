/*
 * Stores the given cover, null included, in the shared CoverCache. It then shows the cover in the
 * fragment's shadow image when that view exists. A null cover puts the placeholder from
 * getPlaceholderResId there instead.
 */
package com.galsaza.view.pagesmsccenter;

import android.graphics.Bitmap;

import com.galsaza.action.image.cover.CoverCache;
import com.galsaza.action.image.ImageLoader2;

final class CoverArtCacheTask implements Runnable {
    final PlayControlFragment fragment;
    final Bitmap cover;

    CoverArtCacheTask(PlayControlFragment fragment, Bitmap cover) {
        this.fragment = fragment;
        this.cover = cover;
    }

    @Override
    public final void run() {
        int placeholderResId = PlayControlFragment.getPlaceholderResId();
        // The cache is written before the view check, so it is updated even when no shadow view
        // exists.
        CoverCache.getInstance().setCover(this.cover);
        if (fragment.shadowImage != null) {
            if (cover == null) {
                ImageLoader2.setDefaultImage(fragment.shadowImage, fragment.getActivity(), placeholderResId);
            } else {
                fragment.shadowImage.setImageBitmap(cover);
            }
        }
    }
}

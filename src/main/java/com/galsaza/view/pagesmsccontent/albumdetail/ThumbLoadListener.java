/*
 * Receives the result of loading the album's large thumbnail into the list header image. On
 * success, the bitmap is passed to BlurredBitmapUtil.showBlurredBitmap for that view.
 */
package com.galsaza.view.pagesmsccontent.albumdetail;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.galsaza.action.image.ImageDisplayer;
import com.galsaza.action.image.ImageLoader2;
import com.galsaza.view.pagesmsccontent.ttpod2.BlurredBitmapUtil;

final class ThumbLoadListener implements ImageDisplayer {
    final AlbumDetailFragment owner;

    ThumbLoadListener(AlbumDetailFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void onLoadFailed(ImageView view, int resId) {
        // The fragment supplies R.drawable.global_banner as resId, so this is the image shown when
        // loading fails.
        ImageLoader2.showDefaultImage(view, owner.getActivity(), resId);
    }

    @Override
    public final void onLoadComplete(ImageView iv, Bitmap originBitmap) {
        BlurredBitmapUtil.showBlurredBitmap(iv, originBitmap);
    }
}

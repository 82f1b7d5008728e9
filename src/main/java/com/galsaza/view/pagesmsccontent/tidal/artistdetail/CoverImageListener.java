/*
 * Image-load listener for the fragment's header picture. A loaded bitmap is shown blurred in
 * headerImage, and a failed load puts a fixed drawable there instead, so the header gets an image
 * either way. Start and cancel events are ignored, so a cancelled load leaves whatever the header
 * already shows.
 */
package com.galsaza.view.pagesmsccontent.tidal.artistdetail;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.galsaza.OPURES.R;
import com.galsaza.view.pagesmsccontent.ttpod2.BlurredBitmapUtil;
import com.galsaza.action.image.ImageLoader2;

final class CoverImageListener implements ImageLoadingListener {
    final TidalMyMusicFragment fragment;

    CoverImageListener(TidalMyMusicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadingCancelled(String imageUri, View view) {
    }

    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        BlurredBitmapUtil.showBlurredBitmap(this.fragment.headerImage, loadedImage);
    }

    @Override
    public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        // The fallback is the packaged sourcemanage_tidalhome_017 drawable, loaded with the
        // fragment's activity as context.
        ImageLoader2.showImage(this.fragment.headerImage, this.fragment.getActivity(), R.drawable.sourcemanage_tidalhome_017);
    }

    @Override
    public final void onLoadingStarted(String imageUri, View view) {
    }
}

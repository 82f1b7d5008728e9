/*
 * Receives the result of loading the current item's cover image for the detail header. A loaded
 * bitmap is drawn blurred into headerImage. A failure puts back the default drawable that
 * initHeader sets, and start or cancel leave the header untouched.
 */
package com.galsaza.view.pagesmsccontent.tidal.artistdetail;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.galsaza.OPURES.R;
import com.galsaza.view.pagesmsccontent.ttpod2.BlurredBitmapUtil;
import com.galsaza.action.image.ImageLoader2;

final class CoverLoadListener implements ImageLoadingListener
{
    final TidalTracksDetailFragment fragment;

    CoverLoadListener(TidalTracksDetailFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadingCancelled(String s, View view)
    {
    }

    @Override
    public final void onLoadingComplete(String s, View view, Bitmap bitmap)
    {
        // The bitmap goes straight to BlurredBitmapUtil, with the header image view as the target.
        BlurredBitmapUtil.showBlurredBitmap(fragment.headerImage, bitmap);
    }

    @Override
    public final void onLoadingFailed(String s, View view, FailReason failreason)
    {
        ImageLoader2.showDefaultImage(fragment.headerImage, fragment.getActivity(), R.drawable.sourcemanage_tidalhome_017);
    }

    @Override
    public final void onLoadingStarted(String s, View view)
    {
    }
}

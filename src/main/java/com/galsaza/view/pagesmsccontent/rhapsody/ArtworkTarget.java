/*
 * Glide target that takes the loaded album art and shows a blurred, scaled copy of it in the
 * owning fragment's header image, stretched with FIT_XY.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.galsaza.view.pagesmsccontent.ttpod2.BlurredBitmapUtil;

final class ArtworkTarget extends SimpleTarget
{

    ArtworkTarget(RhapsodyFragment2 rhapsodyfragment2)
    {
        fragment = rhapsodyfragment2;
    }

    @Override
    public final void onResourceReady(Object obj, GlideAnimation glideanimation)
    {
        // The cast holds because refreshHeader requests this load with asBitmap().
        Bitmap bitmap = (Bitmap)obj;
        BlurredBitmapUtil.showBlurredBitmapScaled(fragment.headerImage, bitmap, ImageView.ScaleType.FIT_XY);
    }

    final RhapsodyFragment2 fragment;
}

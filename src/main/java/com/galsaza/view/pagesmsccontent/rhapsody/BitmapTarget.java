/*
 * Takes the bitmap Glide delivers and passes it, with the album fragment's headerImage and the
 * FIT_XY scale type, to BlurredBitmapUtil.showBlurredBitmapScaled.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.galsaza.view.pagesmsccontent.ttpod2.BlurredBitmapUtil;

final class BitmapTarget extends SimpleTarget
{

    /**
     * The fragment whose headerImage shows the result; it is read when the image arrives, not when
     * the target is built.
     */
    final RhapsodyAlbumFragment fragment;

    public final void onResourceReady(Object resource, GlideAnimation animation)
    {
        resource=(Bitmap)resource;
        BlurredBitmapUtil.showBlurredBitmapScaled(fragment.headerImage, ((Bitmap) (resource)), ImageView.ScaleType.FIT_XY);
    }

    BitmapTarget(RhapsodyAlbumFragment fragment)
    {
        super();
        this.fragment = fragment;
    }
}

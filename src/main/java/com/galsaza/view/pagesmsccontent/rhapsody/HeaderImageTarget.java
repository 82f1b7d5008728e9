/*
 * Glide target that receives the playlist cover bitmap requested in initViews and passes it, with
 * FIT_XY scaling, to BlurredBitmapUtil for display in the header image.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.galsaza.view.pagesmsccontent.ttpod2.BlurredBitmapUtil;

final class HeaderImageTarget extends SimpleTarget<Bitmap> {

	final RhapsodyPlaylistFragment f;

	HeaderImageTarget(RhapsodyPlaylistFragment fragment) {
		this.f = fragment;
	}

	@Override
	public void onResourceReady(Bitmap resource,
			GlideAnimation<? super Bitmap> glideAnimation) {
		BlurredBitmapUtil.showBlurredBitmapScaled(f.headerImage, resource,
				ImageView.ScaleType.FIT_XY);
	}
}

/*
 * Display hooks for the album header image in AlbumTracksFragment. While no bitmap is available,
 * the ImageView gets the given default resource. A loaded bitmap is shown through
 * BlurredBitmapUtil, so the header displays a blurred cover.
 */
package com.galsaza.view.pagesmsccontent.albumtracks;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.galsaza.action.image.ImageDisplayer;
import com.galsaza.view.pagesmsccontent.ttpod2.BlurredBitmapUtil;
import com.galsaza.action.image.ImageLoader2;

final class ImageLoaderListener implements ImageDisplayer
{
	final AlbumTracksFragment owner;

	ImageLoaderListener(AlbumTracksFragment owner)
	{
		this.owner = owner;
	}

	@Override
	public void loadImage(ImageView iv, int res)
	{
		ImageLoader2.setDefaultImage(iv, owner.getActivity(), res);
	}

	@Override
	public void showBitmap(ImageView iv, Bitmap bitmap)
	{
		BlurredBitmapUtil.showBlurredBitmap(iv, bitmap);
	}
}

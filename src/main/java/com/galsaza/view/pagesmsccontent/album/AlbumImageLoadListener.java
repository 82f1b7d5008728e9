/*
 * Loads the album cover into the header: the placeholder is shown through ImageLoader2, and the
 * loaded bitmap is shown blurred rather than as delivered.
 */
package com.galsaza.view.pagesmsccontent.album;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.galsaza.action.image.ImageDisplayer;
import com.galsaza.view.pagesmsccontent.ttpod2.BlurredBitmapUtil;
import com.galsaza.action.image.ImageLoader2;

final class AlbumImageLoadListener implements ImageDisplayer {

	final AlbumFragment fragment;

	AlbumImageLoadListener(AlbumFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void setPlaceholderImage(ImageView imageView, int resId) {
		ImageLoader2.showDefaultImage(imageView, fragment.getActivity(), resId);
	}

	@Override
	public final void setLoadedImage(ImageView imageView, Bitmap bitmap) {
		// Only the final bitmap is blurred; the placeholder resource is shown unchanged.
		BlurredBitmapUtil.showBlurredBitmap(imageView, bitmap);
	}
}

/*
 * Display hooks for the album cover header. While the image loads, the placeholder resource is
 * applied through ImageLoader2; once the bitmap arrives, it is shown blurred rather than as is.
 */
package com.galsaza.view.pagesmsccontent.xmlyalbum;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.galsaza.action.image.ImageDisplayer;
import com.galsaza.view.pagesmsccontent.ttpod2.BlurredBitmapUtil;
import com.galsaza.action.image.ImageLoader2;

final class PlaceholderImageCallback implements ImageDisplayer {

	final AlbumDetailFragment owner;

	PlaceholderImageCallback(AlbumDetailFragment albumdetailfragment) {
		super();
		owner = albumdetailfragment;
	}

	public final void showPlaceholder(ImageView imageview, int i) {
		ImageLoader2.setDefaultImage(imageview, owner.getActivity(), i);
	}

	public final void showBitmap(ImageView imageview, Bitmap bitmap) {
		BlurredBitmapUtil.showBlurredBitmap(imageview,
				bitmap);
	}
}

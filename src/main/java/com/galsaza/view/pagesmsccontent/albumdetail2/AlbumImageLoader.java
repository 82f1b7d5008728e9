/*
 * Displays the album cover in AlbumDetailFragment's header: a loaded bitmap is shown blurred
 * through BlurredBitmapUtil, and the default image is drawn through ImageLoader2 with the
 * fragment's activity. onActivityCreated passes it to ImageLoader2.display for the header
 * background.
 */
package com.galsaza.view.pagesmsccontent.albumdetail2;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.galsaza.action.image.ImageDisplayer;
import com.galsaza.action.image.ImageLoader2;
import com.galsaza.view.pagesmsccontent.ttpod2.BlurredBitmapUtil;

final class AlbumImageLoader implements ImageDisplayer {
	final AlbumDetailFragment fragment;

	AlbumImageLoader(AlbumDetailFragment albumfragment) {
		fragment = albumfragment;
	}

	@Override
	public final void showDefaultImage(ImageView imageview, int i) {
		ImageLoader2.showDefaultImage(imageview, fragment.getActivity(), i);
	}

	@Override
	public final void showImage(ImageView imageview, Bitmap bitmap) {
		BlurredBitmapUtil.showBlurredBitmap(imageview, bitmap);
	}
}

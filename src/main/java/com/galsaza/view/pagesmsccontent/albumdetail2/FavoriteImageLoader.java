/*
 * Same blurred-cover displayer as AlbumImageLoader, but bound to an AlbumInfoFragment: loaded
 * bitmaps are shown blurred through BlurredBitmapUtil and the default image is drawn through
 * ImageLoader2 with that fragment's activity.
 */
package com.galsaza.view.pagesmsccontent.albumdetail2;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.galsaza.action.image.ImageDisplayer;
import com.galsaza.action.image.ImageLoader2;
import com.galsaza.view.pagesmsccontent.ttpod2.BlurredBitmapUtil;

final class FavoriteImageLoader implements ImageDisplayer {
	final AlbumInfoFragment fragment;

	FavoriteImageLoader(AlbumInfoFragment albuminfofragment) {
		fragment = albuminfofragment;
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

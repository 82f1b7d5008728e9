package com.galsaza.view.pagesmsccontent.mymusic;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.galsaza.action.image.ImageDisplayer;

/**
 * Shows the cover of a folder's first song in the page's header, or the default banner.
 */
final class HeaderImageLoadListener implements ImageDisplayer {
	final MusicFolderDetailFragment fragment;

	HeaderImageLoadListener(MusicFolderDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void showDefaultImage(ImageView view, int resId) {
		view.setImageResource(resId);
	}

	@Override
	public final void display(ImageView view, Bitmap bitmap) {
		view.setImageBitmap(bitmap);
	}
}

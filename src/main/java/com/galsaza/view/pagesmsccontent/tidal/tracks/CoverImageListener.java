/*
 * Receives the header cover download for TidalTracksFragment: a finished bitmap is shown blurred
 * in the header, and a failure puts the default Tidal cover drawable there instead.
 */
package com.galsaza.view.pagesmsccontent.tidal.tracks;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.galsaza.OPURES.R;
import com.galsaza.view.pagesmsccontent.ttpod2.BlurredBitmapUtil;
import com.galsaza.view.pagesmsccontent.ttpod2.ImageLoader2;

/**
 * loads the header cover image
 */
final class CoverImageListener implements ImageLoadingListener {
	final TidalTracksFragment fragment;
	
	CoverImageListener(TidalTracksFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Cancel and start need no UI change; a cancelled load keeps the placeholder set in initViews.
	 */
	@Override
	public void onLoadingCancelled(String imageUri, View view) {
	}

	@Override
	public void onLoadingComplete(String imageUri,  View view,
			Bitmap bitmap) {
		// The view passed by the loader is ignored; the fragment's headerImage is always the
		// target.
		BlurredBitmapUtil.showBlurredBitmap(fragment.headerImage, bitmap);
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		ImageLoader2.showImage(fragment.headerImage, fragment.getActivity(), R.drawable.sourcemanage_tidalhome_017);
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
	}
}

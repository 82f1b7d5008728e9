/*
 * Callback for an asynchronous image load whose two outcome methods both draw into the artist
 * fragment's headerImage. A loaded bitmap goes through the blur helper, and a failed load puts a
 * fixed drawable there instead. Start and cancel do nothing, so a cancelled load leaves whatever
 * the header showed before.
 */
package com.galsaza.view.pagesmsccontent.tidal.artistdetail;

import android.graphics.Bitmap;
import android.view.View;

import com.galsaza.OPURES.R;
import com.galsaza.view.pagesmsccontent.ttpod2.BlurredBitmapUtil;
import com.galsaza.action.image.ImageLoader2;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * The artist's picture for the page's header: shown blurred, or the default header on failure.
 */
final class ImageLoadListener implements ImageLoadingListener {
	final TidalArtistDetailFragment fragment;

	ImageLoadListener(TidalArtistDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onLoadingStarted(String uri, View view) {
	}

	@Override
	public final void onLoadingFailed(String uri, View view, FailReason reason) {
		// The failure reason is not read, so every kind of failure shows the same fallback
		// drawable.
		ImageLoader2.showDefaultImage(fragment.headerImage, fragment.getActivity(), R.drawable.sourcemanage_tidalhome_017);
	}

	@Override
	public final void onLoadingComplete(String uri, View view, Bitmap bitmap) {
		BlurredBitmapUtil.showBlurredBitmap(fragment.headerImage, bitmap);
	}

	@Override
	public final void onLoadingCancelled(String uri, View view) {
	}
}

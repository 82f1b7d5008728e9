/*
 * Shows an album-art event's bitmap in the bottom play bar's shadow image, or a fixed drawable
 * placeholder when the event carries no bitmap.
 */
package com.galsaza.view.pagesmsccontent;

import android.graphics.Bitmap;

import com.galsaza.OPURES.R;
import com.galsaza.utils.ArtEvent;
import com.galsaza.view.pagesmsccontent.ttpod2.ImageLoader2;

final class AlbumArtRunnable implements Runnable {
	final BottomPlayFragment fragment;
	final ArtEvent statusEvent;

	AlbumArtRunnable(BottomPlayFragment fragment, ArtEvent statusEvent) {
		this.fragment = fragment;
		this.statusEvent = statusEvent;
	}

	public final void run() {
		Bitmap bitmap = statusEvent.bitmap;
		// A null bitmap goes through ImageLoader2, with the host activity as context, so the
		// shadow view is still given a drawable.
		if (bitmap == null) {
			ImageLoader2.loadPlaceholder(
					fragment.shadowImage,
					fragment.getActivity(),
					R.drawable.launchflow_launchimage_001_an);
		} else {
			fragment.shadowImage.setImageBitmap(bitmap);
		}
	}
}

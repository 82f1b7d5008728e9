/*
 * Receives the result of a cover-art lookup. It stores a non-null result in the owning cache, then
 * passes the result, null or not, to the shared loader to show in the view with the placeholder.
 */
package com.galsaza.action;

import android.widget.ImageView;

import com.galsaza.OPURES.R;
import com.galsaza.action.image.ImageDisplayer;
import com.galsaza.model.MusicTrack2;

final class ImageLoadTask implements CoverArtCallback {
	final ImageCache owner;
	final MusicTrack2 song;
	final ImageView view;
	final ImageDisplayer loader;

	ImageLoadTask(final ImageCache cache, final MusicTrack2 track, final ImageView view) {
		super();
		this.owner = cache;
		this.song = track;
		this.view = view;
		// Always null, so display is called with no ImageDisplayer.
		this.loader = null;
	}

	@Override
	public final void onResult(final String str) {
		if (str != null) {
			owner.putCache(song, str);
		}

		if (ImageCache.imageLoader != null) {
			ImageCache.imageLoader.display(str, view, R.drawable.global_images, loader);
		}
	}
}

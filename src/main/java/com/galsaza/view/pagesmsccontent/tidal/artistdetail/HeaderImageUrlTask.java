/*
 * Stores the returned image URL on the artist and starts an asynchronous image load whose result
 * goes to an ImageLoadListener bound to the fragment.
 */
package com.galsaza.view.pagesmsccontent.tidal.artistdetail;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

final class HeaderImageUrlTask implements Runnable {

	final HeaderImageCallback callback;
	final String url;

	HeaderImageUrlTask(HeaderImageCallback callback, String url) {
		this.callback = callback;
		this.url = url;
	}

	@Override
	public void run() {
		callback.fragment.artist.imageUrl = url;
		ImageLoadListener lis = new ImageLoadListener(callback.fragment);
		// Caches the image in memory and on disk and honours EXIF orientation.
		DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true)
				.considerExifParams(true).build();
		ImageLoader.getInstance().loadImage(url, options, lis);
	}
}

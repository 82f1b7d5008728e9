/*
 * Hides the wait dialog when the 15-second timer set by requestTracks fires; it does nothing to
 * the loading flag.
 */
package com.galsaza.view.pagesmsccontent.album;

import com.galsaza.app.WAApplication;

final class DismissAlbumLoadingRunnable implements Runnable {

	final AlbumFragment fragment;

	DismissAlbumLoadingRunnable(AlbumFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		WAApplication.instance.showLoading(fragment.getActivity(), false, null);
	}

}

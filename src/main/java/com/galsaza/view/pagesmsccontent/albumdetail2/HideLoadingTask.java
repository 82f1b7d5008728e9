/*
 * Hides the wait indicator; showPlayLoading posts it 3000 ms after playback of the album starts.
 */
package com.galsaza.view.pagesmsccontent.albumdetail2;

import com.galsaza.app.WAApplication;

final class HideLoadingTask implements Runnable {
	final AlbumDetailFragment fragment;

	HideLoadingTask(AlbumDetailFragment albumfragment) {
		fragment = albumfragment;
	}

	@Override
	public final void run() {
		WAApplication.instance.showLoading(fragment.getActivity(), false, null);
	}
}

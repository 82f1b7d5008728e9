/*
 * Hides the wait indicator; refreshList posts it 15 seconds after a request starts, so the
 * indicator closes even when no result arrives.
 */
package com.galsaza.view.pagesmsccontent.albumdetail2;

import com.galsaza.app.WAApplication;

final class HideLoadingDelayedTask implements Runnable {
	final AlbumDetailFragment fragment;

	HideLoadingDelayedTask(AlbumDetailFragment albumfragment) {
		fragment = albumfragment;
	}

	@Override
	public final void run() {
		WAApplication.instance.showLoading(fragment.getActivity(), false, null);
	}
}

/*
 * Runs AlbumDetailFragment.refreshPlayState; update posts it to the fragment's handler when a menu
 * event hides a fragment.
 */
package com.galsaza.view.pagesmsccontent.albumdetail2;

final class RefreshPlayStateTask implements Runnable {
	final AlbumDetailFragment fragment;

	RefreshPlayStateTask(AlbumDetailFragment albumfragment) {
		fragment = albumfragment;
	}

	@Override
	public final void run() {
		fragment.refreshPlayState();
	}
}

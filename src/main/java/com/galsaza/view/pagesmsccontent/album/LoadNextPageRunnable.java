/*
 * Advances to the next page when the last page had tracks, then requests it.
 */
package com.galsaza.view.pagesmsccontent.album;

final class LoadNextPageRunnable implements Runnable {

	final PullToRefreshListener listener;

	LoadNextPageRunnable(PullToRefreshListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		if (listener.fragment.hasMore) {
			listener.fragment.pageIndex++;
		}
		// requestTracks ignores this call while a request is still out.
		listener.fragment.requestTracks();
	}
}

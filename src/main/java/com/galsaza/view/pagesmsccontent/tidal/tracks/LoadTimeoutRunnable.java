/*
 * Hides the loading indicator and finishes the refresh layout of the tracks page; the tracks
 * already shown and the handler's other posts are left untouched.
 */
package com.galsaza.view.pagesmsccontent.tidal.tracks;

import com.galsaza.app.WAApplication;

/**
 * The tracks did not come in time: the wait ends.
 */
final class LoadTimeoutRunnable implements Runnable {
	final TidalTracksFragment fragment;

	LoadTimeoutRunnable(TidalTracksFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		WAApplication.instance.showLoading(fragment.getActivity(), false, null);
		fragment.finishRefresh();
	}
}

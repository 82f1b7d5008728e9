/*
 * Hides the app-wide loading spinner for the fragment's activity; setLoadingVisible schedules it
 * 3000 ms after showing one.
 */
package com.galsaza.view.pagesmsccontent.tidal.tracks;

import com.galsaza.app.WAApplication;

final class HideLoadingRunnable implements Runnable {
	final TidalTracksFragment fragment;
	
	HideLoadingRunnable(TidalTracksFragment  fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		WAApplication.instance.showLoading(fragment.getActivity(), false, null);
	}
}

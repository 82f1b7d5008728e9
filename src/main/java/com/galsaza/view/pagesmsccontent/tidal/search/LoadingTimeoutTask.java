/*
 * Only hides the loading indicator for the fragment's activity; unlike the tab timeouts, it leaves
 * the searching flag and the refresh layout alone.
 */
package com.galsaza.view.pagesmsccontent.tidal.search;

import com.galsaza.app.WAApplication;

/**
 * Playing from the search results gave no sign in time: the wait ends.
 */
final class LoadingTimeoutTask implements Runnable {
	final TidalSearchFragment fragment;

	LoadingTimeoutTask(TidalSearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		WAApplication.instance.showLoading(fragment.getActivity(), false, null);
	}
}

/*
 * Hides the loading indicator, clears the searching flag and finishes the refresh layout, as
 * SearchResultCallback does, but leaves the handler's queue alone.
 */
package com.galsaza.view.pagesmsccontent.tidal.search;

import com.galsaza.app.WAApplication;

/**
 * A search of the artists tab got no answer in time: the wait ends and new searches may start.
 */
final class ArtistTimeoutTask implements Runnable {
	final TidalSearchFragment fragment;

	ArtistTimeoutTask(TidalSearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		WAApplication.instance.showLoading(fragment.getActivity(), false, null);
		fragment.searching = false;
		fragment.finishRefresh();
	}
}

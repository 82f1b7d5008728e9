/*
 * Hides the artist page's loading indicator when run and does nothing else. The lists, the play
 * button and the pending messages are left as they are.
 */
package com.galsaza.view.pagesmsccontent.tidal.artistdetail;

import com.galsaza.app.WAApplication;

/**
 * Playing an artist's track gave no sign in time: the wait ends.
 */
final class LoadingHideTask implements Runnable {
	final TidalArtistDetailFragment fragment;

	LoadingHideTask(TidalArtistDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		WAApplication.instance.showLoading(fragment.getActivity(), false, null);
	}
}

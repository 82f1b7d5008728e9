/*
 * A Runnable that redraws the artist page's lists through updateContent when it runs, and holds no
 * state beyond the fragment.
 */
package com.galsaza.view.pagesmsccontent.tidal.artistdetail;

/**
 * The page shows again: its lists are drawn anew.
 */
final class HideFragmentTask implements Runnable {
	final TidalArtistDetailFragment fragment;

	HideFragmentTask(TidalArtistDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		fragment.updateContent();
	}
}

/*
 * Applies a favourites answer posted by AlbumTracksCallback or PlaylistTracksCallback; the
 * favorite value is read only when changed is true.
 */
package com.galsaza.view.pagesmsccontent.tidal.tracks;

import com.galsaza.app.WAApplication;

/**
 * The favourites answered: the wait ends, and the heart shows the new state where it changed.
 */
final class FavoriteChangedRunnable implements Runnable {
	final TidalTracksFragment fragment;
	final boolean changed;
	final boolean favorite;

	FavoriteChangedRunnable(TidalTracksFragment fragment, boolean changed, boolean favorite) {
		this.fragment = fragment;
		this.changed = changed;
		this.favorite = favorite;
	}

	@Override
	public final void run() {
		// Drops every pending post of the handler, so a timeout queued there cannot run after the
		// answer.
		fragment.handler.removeCallbacksAndMessages(null);
		WAApplication.instance.showLoading(fragment.getActivity(), false, null);
		if (changed) {
			fragment.favorite = favorite;
			// The updater runs directly rather than being posted, so the heart reads the field
			// just set.
			new FavoriteButtonUpdater(fragment).run();
		}
	}
}

/*
 * Runnable that sets the fragment's favorite button to the favorite or non-favorite image and
 * applies the given enabled state, both fixed at construction, so the change happens on whichever
 * thread runs it.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.OPURES.R;

final class FavoriteButtonUpdater implements Runnable {
	final PlayControlFragment	owner;

	final boolean				favorite;
	final boolean				enabled;

	FavoriteButtonUpdater(PlayControlFragment fragment, boolean isFavorite,
	                      boolean isEnabled) {
		this.owner = fragment;
		this.favorite = isFavorite;
		this.enabled = isEnabled;
	}

	@Override
	public final void run() {
		if (this.favorite) {
			this.owner.favoriteImage.setImageResource(R.drawable.select_niheartradio_favorite);
		} else {
			this.owner.favoriteImage.setImageResource(R.drawable.select_niheartradio_unfavorite);
		}

		this.owner.favoriteImage.setEnabled(this.enabled);
	}
}

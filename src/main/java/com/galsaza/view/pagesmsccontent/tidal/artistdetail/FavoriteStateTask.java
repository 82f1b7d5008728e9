/*
 * Sets the heart button's background from the fragment's isFavorite flag: the selected heart
 * drawable when true, the heart selector otherwise. Post it after changing isFavorite.
 */
package com.galsaza.view.pagesmsccontent.tidal.artistdetail;

import com.galsaza.OPURES.R;

/**
 * Shows on the heart whether the artist is among the favourites.
 */
final class FavoriteStateTask implements Runnable {
	final TidalArtistDetailFragment fragment;

	FavoriteStateTask(TidalArtistDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		fragment.heartButton.setBackgroundResource(fragment.isFavorite ? R.drawable.sourcemanage_tidal_favorite_016_selected : R.drawable.select_icon_heart);
	}
}

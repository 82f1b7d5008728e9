/*
 * Draws the heart button as selected or default from the fragment's favorite flag; it is posted to
 * the fragment's handler after each collection check, whether it succeeds or fails.
 */
package com.galsaza.view.pagesmsccontent.tidal.tracks;

import com.galsaza.OPURES.R;

final class FavoriteButtonUpdater implements Runnable {
	final TidalTracksFragment fragment;
	
	FavoriteButtonUpdater(TidalTracksFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		if (fragment.favorite) {
			fragment.heartButton.setBackgroundResource(R.drawable.sourcemanage_tidal_favorite_016_selected);
		} else {
			fragment.heartButton.setBackgroundResource(R.drawable.sourcemanage_tidal_favorite_016_default);
		}
		
	}

}

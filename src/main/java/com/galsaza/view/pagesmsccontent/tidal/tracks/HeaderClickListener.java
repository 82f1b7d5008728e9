/*
 * One listener serves all the header buttons, telling them apart by identity against the
 * fragment's button fields; a view that matches none does nothing.
 */
package com.galsaza.view.pagesmsccontent.tidal.tracks;

import android.view.View;

import com.galsaza.OPURES.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.tidal.search.TidalSearchFragment;

/**
 * The buttons of a playlist's tracks page: back, search, play or pause, preset, favourite.
 */
final class HeaderClickListener implements View.OnClickListener {
	final TidalTracksFragment fragment;

	HeaderClickListener(TidalTracksFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		if (v == fragment.backButton) {
			fragment.getActivity().getSupportFragmentManager().popBackStack();
		} else if (v == fragment.moreButton) {
			FragmentNavigator.showFragment(fragment.getActivity(), R.id.vfrag, new TidalSearchFragment(), true);
		} else if (v == fragment.playButton) {
			fragment.togglePlayPause();
		} else if (v == fragment.presetButton) {
			fragment.showPreset(v);
		} else if (v == fragment.heartButton) {
			// The heart's action follows the favorite field, which FavoriteChangedRunnable sets
			// only when an answer reports a change; after a failed add, the next tap tries adding
			// again.
			if (fragment.favorite) {
				fragment.removeFavorite();
			} else {
				fragment.addFavorite();
			}
		}
	}
}

/*
 * Dispatches taps on the artist page's buttons by comparing the tapped view with the fragment's
 * fields. Every action is delegated to a fragment method, and a view that matches no field is
 * ignored.
 */
package com.galsaza.view.pagesmsccontent.tidal.artistdetail;

import android.view.View;

import com.galsaza.OPURES.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.tidal.search.TidalSearchFragment;

/**
 * The buttons of the artist page: back, search, favourite, play or pause, preset.
 */
final class ViewClickListener implements View.OnClickListener {
	final TidalArtistDetailFragment fragment;

	ViewClickListener(TidalArtistDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		if (v == fragment.backButton) {
			// Popping the activity's back stack leaves the artist page.
			fragment.getActivity().getSupportFragmentManager().popBackStack();
		} else if (v == fragment.headerMoreImage) {
			FragmentNavigator.showFragment(fragment.getActivity(), R.id.vfrag, new TidalSearchFragment(), true);
		} else if (v == fragment.heartButton) {
			// isFavorite picks the direction, so it must follow each confirmed answer, as
			// PresetCallback keeps it on success.
			if (fragment.isFavorite) {
				fragment.removeFavorite();
			} else {
				fragment.addFavorite();
			}
		} else if (v == fragment.playButton) {
			fragment.togglePlay();
		} else if (v == fragment.presetButton) {
			fragment.addToPreset();
		}
	}
}

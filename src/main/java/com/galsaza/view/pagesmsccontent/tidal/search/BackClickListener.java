/*
 * Pops the activity's fragment back stack once; getActivity() is called directly, so the fragment
 * must still be attached when the click arrives.
 */
package com.galsaza.view.pagesmsccontent.tidal.search;

import android.view.View;

/**
 * Back on the search page: the page before it returns.
 */
final class BackClickListener implements View.OnClickListener {
	final TidalSearchFragment fragment;

	BackClickListener(TidalSearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		fragment.getActivity().getSupportFragmentManager().popBackStack();
	}
}

/*
 * Click handler for the search box header that opens the fragment's search dialog at the clicked
 * view.
 */
package com.galsaza.view.pagesmsccontent.tidal.search;

import android.view.View;

final class SearchBoxClickListener implements View.OnClickListener {
	final TidalSearchFragment fragment;

	SearchBoxClickListener(TidalSearchFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.searchDialog.showAt(v);
		fragment.getActivity();
	}
}

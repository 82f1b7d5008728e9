/*
 * Redraws the search screen's track rows whenever its track adapter exists.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

final class SearchRefreshRunnable implements Runnable {
	final SearchFragment fragment;

	SearchRefreshRunnable(SearchFragment searchFragment) {
		fragment = searchFragment;
	}

	@Override
	public final void run() {
		if (fragment.tracksAdapter != null)
			fragment.tracksAdapter.notifyDataSetChanged();
	}
}

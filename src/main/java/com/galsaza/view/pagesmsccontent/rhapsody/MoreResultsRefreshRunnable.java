/*
 * Redraws the more-results track rows when the screen shows tracks (type 1) and its track adapter
 * exists.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

final class MoreResultsRefreshRunnable implements Runnable {
	final MoreResultsFragment fragment;

	MoreResultsRefreshRunnable(MoreResultsFragment moreResultsFragment) {
		fragment = moreResultsFragment;
	}

	@Override
	public final void run() {
		if ((fragment.type == 1) && (fragment.tracksAdapter != null))
			fragment.tracksAdapter.notifyDataSetChanged();
	}
}

/*
 * Starts the search for a more-results screen, picking the search kind string from the fragment's
 * type. The four branches differ only in that string: artist, track, album or playlist. Each
 * branch shows a loading message for 5000 ms and then asks MusicApi for up to 100 matches of the
 * fragment's keyword. Results go to a RhapsodySearchListener that is stored on the fragment. A
 * type outside 0 to 3 does nothing.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.OPURES.R;
import com.galsaza.action.music.MusicApi;
import com.galsaza.view.alarm.util.StringUtils;

final class MoreResultsLoadRunnable implements Runnable {
	final MoreResultsFragment fragment;

	MoreResultsLoadRunnable(MoreResultsFragment moreResultsFragment) {
		fragment = moreResultsFragment;
	}

	@Override
	public final void run() {
		// Codes 0, 1, 2 and 3 map to artist, track, album and playlist, the same order used by
		// SearchClickListener.
		if (fragment.type == 0) {
			String searchType = "artist";
			if (!StringUtils.isEmpty(searchType)) {
				fragment.showLoadingMessage(fragment.resources.getString(R.string.loading),
						5000L);
				// The listener is built once per fragment and reused, so repeated loads share one
				// callback.
				if (fragment.loadCallback == null)
					fragment.loadCallback = new RhapsodySearchListener(fragment);
				// A limit of 100 results here, against 3 per category on the quick search screen.
				MusicApi.search(100, fragment.keyword, searchType, fragment.loadCallback);
			}
		} else if (fragment.type == 1) {
			String searchType = "track";
			if (!StringUtils.isEmpty(searchType)) {
				fragment.showLoadingMessage(fragment.resources.getString(R.string.loading),
						5000L);
				if (fragment.loadCallback == null)
					fragment.loadCallback = new RhapsodySearchListener(fragment);
				MusicApi.search(100, fragment.keyword, searchType, fragment.loadCallback);
			}
		} else if (fragment.type == 2) {
			String searchType = "album";
			if (!StringUtils.isEmpty(searchType)) {
				fragment.showLoadingMessage(fragment.resources.getString(R.string.loading),
						5000L);
				if (fragment.loadCallback == null)
					fragment.loadCallback = new RhapsodySearchListener(fragment);
				MusicApi.search(100, fragment.keyword, searchType, fragment.loadCallback);
			}
		} else if (fragment.type == 3) {
			String searchType = "playlist";
			if (!StringUtils.isEmpty(searchType)) {
				fragment.showLoadingMessage(fragment.resources.getString(R.string.loading),
						5000L);
				if (fragment.loadCallback == null)
					fragment.loadCallback = new RhapsodySearchListener(fragment);
				MusicApi.search(100, fragment.keyword, searchType, fragment.loadCallback);
			}
		}
	}
}

/*
 * Subclasses only choose the tab index, the stored list and the counters. Every answer ends the
 * wait first, even a stale or failed one. Only an answer for the current keyword changes stored
 * state.
 */
package com.galsaza.view.pagesmsccontent.tidal.search;

import com.galsaza.action.tidal.SearchCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.tidal.MediaItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The answer of a TIDAL search for one tab: the page of results joins the tab's results, the
 * counts move on (requested: the next offset, loaded: the service's total), and the tab shows
 * them when it is the current one. The wait and its timeout end either way.
 */
abstract class SearchResultCallback implements SearchCallback {
	final TidalSearchFragment fragment;
	final int tab;

	SearchResultCallback(TidalSearchFragment fragment, int tab) {
		this.fragment = fragment;
		this.tab = tab;
	}

	/** The tab's results so far (created on the first page). */
	abstract List<MediaItem> results();

	/** Counts the page in: next offset and the service's total. */
	abstract void count(int pageSize, int total);

	private void end() {
		// Clears every pending post of the fragment's handler, so a tab timeout queued there
		// cannot fire after an answer.
		fragment.handler.removeCallbacksAndMessages(null);
		WAApplication.instance.showLoading(fragment.getActivity(), false, null);
		fragment.searching = false;
		fragment.finishRefresh();
	}

	@Override
	public void onResult(String keyword, int total, List<MediaItem> items) {
		end();
		// An answer for an older word is dropped after the wait ends; for example, results for
		// "ab" that arrive after the keyword became "abc" add nothing.
		if (!keyword.equals(fragment.keyword)) {
			return;
		}
		List<MediaItem> results = results();
		results.addAll(items);
		count(items.size(), total);
		if (fragment.currentTab == tab) {
			// A copy is handed to showResults, so later pages appended to the stored list do not
			// change the list passed here.
			fragment.showResults(tab, new ArrayList<MediaItem>(results));
		}
	}

	@Override
	public void onError() {
		end();
		if (fragment.currentTab == tab) {
			// On error, the stored results are shown again unchanged; this may be an empty list
			// that results() has just created.
			fragment.showResults(tab, new ArrayList<MediaItem>(results()));
		}
	}
}

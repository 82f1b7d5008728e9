/*
 * Runnable that ends a search which found nothing more. It hides the loading indicator, shows the
 * no-more-results message, clears searching so a new search can start, and calls finishRefresh.
 */
package com.galsaza.view.pagesmsccontent.tidal.search;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;

final class NoResultsTask implements Runnable {
	final TidalSearchFragment fragment;

	NoResultsTask(TidalSearchFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		WAApplication.instance.showLoading(fragment.getActivity(), false, null);
		WAApplication.instance.showMessage(fragment.getActivity(),
				fragment.resources.getString(R.string.msg_ttpod_search_no_more_results));
		fragment.searching = false;
		fragment.finishRefresh();
	}
}

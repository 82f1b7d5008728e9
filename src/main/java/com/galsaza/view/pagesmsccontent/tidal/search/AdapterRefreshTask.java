/*
 * Runnable that redraws the fragment's search results list by calling notifyDataSetChanged on its
 * adapter. It does nothing while the list view or the adapter is null.
 */
package com.galsaza.view.pagesmsccontent.tidal.search;

import com.galsaza.b.tidal.SearchResultAdapter;

final class AdapterRefreshTask implements Runnable {
	final TidalSearchFragment fragment;

	AdapterRefreshTask(TidalSearchFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		if (fragment.listView != null) {
			SearchResultAdapter adapter = fragment.getResultAdapter();
			if(adapter != null)
			{
				adapter.notifyDataSetChanged();
			}
		}
	}
}

/*
 * Listens to the results' pull-to-refresh layout: one callback completes the layout at once, and
 * the other runs the current tab's search again with the stored keyword.
 */
package com.galsaza.view.pagesmsccontent.tidal.search;

import com.pulltolist.pulltorefresh.PullToRefreshLayout;

/**
 * Pull on the search results: down ends at once, up loads the current tab's next page.
 */
final class RefreshListener implements com.pulltolist.pulltorefresh.e {
	final TidalSearchFragment fragment;

	RefreshListener(TidalSearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void a(PullToRefreshLayout layout) {
		layout.refreshCompleted();
	}

	@Override
	public final void b(PullToRefreshLayout layout) {
		// Tabs 0, 1 and 2 map to artists, tracks and albums; any other value, 3 included, falls
		// through to playlists.
		if (fragment.currentTab == 0) {
			fragment.searchArtists(fragment.keyword);
		} else if (fragment.currentTab == 1) {
			fragment.searchTracks(fragment.keyword);
		} else if (fragment.currentTab == 2) {
			fragment.searchAlbums(fragment.keyword);
		} else {
			fragment.searchPlaylists(fragment.keyword);
		}
	}
}

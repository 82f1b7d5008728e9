/*
 * Starts a fresh search when an entry is picked in the search dialog, using the entry's search key
 * for the current tab.
 */
package com.galsaza.view.pagesmsccontent.tidal.search;

import android.view.View;

import com.galsaza.action.image.ImageLoader2;
import com.galsaza.b.tidal.SearchResultAdapter;
import com.galsaza.model.HistoryItem;
import com.galsaza.view.dlg.SearchDialogListener;

final class SearchDialogCallback implements SearchDialogListener {
	final TidalSearchFragment fragment;

	SearchDialogCallback(TidalSearchFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public final void onItemSelected(HistoryItem item) {
		if (fragment.imageLoader != null) {
			ImageLoader2.cancelAll();
		}
		
		// The header tab strip stays hidden from initViews until the first keyword is picked here.
		fragment.headerTabLayout.setVisibility(View.VISIBLE);
		
		// Zeroing the requested counts means the next search of each tab sends a request, because
		// the no-more-results check needs loaded to equal requested and be non-zero.
		fragment.artistsRequested = 0;
		fragment.tracksRequested = 0;
		fragment.albumsRequested = 0;
		fragment.playlistsRequested = 0;

		// Clearing the cached lists makes TabCheckListener search again with the new keyword
		// instead of showing old results.
		if (fragment.artistResults != null)
			fragment.artistResults.clear();
		if (fragment.trackResults != null)
			fragment.trackResults.clear();
		if (fragment.albumResults != null)
			fragment.albumResults.clear();
		if (fragment.playlistResults != null)
			fragment.playlistResults.clear();

		if (fragment.listView != null) 
		{
			SearchResultAdapter adapter = fragment.getResultAdapter();
			if( adapter != null )
			{
				// The adapter's own list is emptied and redrawn so old rows vanish before new
				// results arrive.
				if( adapter.getResults() != null )
				{
					adapter.getResults().clear();
				}
				adapter.notifyDataSetChanged();
			}
		}

		if (fragment.currentTab == 0) {
			fragment.searchArtists(item.searchKey);
		} else if (1 == fragment.currentTab) {
			fragment.searchTracks(item.searchKey);
		} else if (2 == fragment.currentTab) {
			fragment.searchAlbums(item.searchKey);
		} else if (3 == fragment.currentTab) {
			fragment.searchPlaylists(item.searchKey);
		}
	}
}

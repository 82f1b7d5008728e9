/*
 * Opens a playlist screen for the tapped row. It first maps the list position, which counts the
 * header rows, to an index in owner.items.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.model.rhapsody.Playlist;

final class GenreItemClickListener implements AdapterView.OnItemClickListener {
	final GenreDetailFragment owner;
	
	GenreItemClickListener(final GenreDetailFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterView, View paramView,
			int position, long id) {
		// Header rows take the first positions; with 3 headers, position 3 maps to index 0. Taps
		// on headers give a negative index and are ignored, and owner.items must be non-null for
		// the size check.
		int index = position - 
				owner.ptrListView.getRefreshableView().getHeaderViewsCount();
    	if (index >= 0 && index < owner.items.size()) {
    		Playlist obj = owner.items.get(index);
    		RhapsodyPlaylistFragment playlistsFragment = new RhapsodyPlaylistFragment();
    		playlistsFragment.setPlaylist(obj);
    		RhapsodyFragment.replaceContentFragment(owner.getActivity(), playlistsFragment);
    	}
	}
}

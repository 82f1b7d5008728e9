/*
 * Click handler for the genre album page. Each click creates a new SongListFragment and pushes it
 * into the R.id.vfrag container of the host's activity through FragmentNavigator.addFragment.
 */
package com.galsaza.view.pagesmsccontent.xmlyalbum;

import android.view.View;

import com.galsaza.OPURES.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.album.SongListFragment;

/**
 * Opens the search page from the genre album page.
 */
final class AlbumOpenClickListener implements View.OnClickListener {
	final GenreAlbumFragment host;

	AlbumOpenClickListener(GenreAlbumFragment host) {
		this.host = host;
	}

	@Override
	public final void onClick(View view) {
		SongListFragment songListFragment = new SongListFragment();
		FragmentNavigator.addFragment(host.getActivity(), R.id.vfrag, songListFragment, true);
		host.getActivity();
	}
}

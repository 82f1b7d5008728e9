/*
 * Click handler for the album tracks page. Each click builds a new SongListFragment and pushes it
 * into the R.id.vfrag container of the host's activity through FragmentNavigator.addFragment.
 */
package com.galsaza.view.pagesmsccontent.albumtracks;

import android.view.View;

import com.galsaza.OPURES.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.album.SongListFragment;

/**
 * Opens the search page in the vfrag container from the album tracks page.
 */
final class PlayerOpenClickListener implements View.OnClickListener {
	final AlbumTracksFragment host;

	PlayerOpenClickListener(AlbumTracksFragment host) {
		this.host = host;
	}

	@Override
	public final void onClick(View view) {
		SongListFragment songListFragment = new SongListFragment();
		FragmentNavigator.addFragment(host.getActivity(), R.id.vfrag, songListFragment, true);
		host.getActivity();
	}
}

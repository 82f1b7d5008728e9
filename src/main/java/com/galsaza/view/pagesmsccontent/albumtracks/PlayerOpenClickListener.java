package com.galsaza.view.pagesmsccontent.albumtracks;

import android.view.View;

import com.galsaza.OPURES.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.xmlysearch.PlayingMusicFragment;

/**
 * Opens the now-playing screen in the vfrag container from the album tracks page.
 */
final class PlayerOpenClickListener implements View.OnClickListener {
	final AlbumTracksFragment host;

	PlayerOpenClickListener(AlbumTracksFragment host) {
		this.host = host;
	}

	@Override
	public final void onClick(View view) {
		PlayingMusicFragment songListFragment = new PlayingMusicFragment();
		// The final true is passed through to FragmentNavigator.addFragment unchanged.
		FragmentNavigator.addFragment(host.getActivity(), R.id.vfrag, songListFragment, true);
		host.getActivity();
	}
}

/*
 * Handles the header and create buttons of the member's playlists page. Back pops the back stack,
 * search opens a search page, and the create row hands off to the page's dialog for naming a new
 * playlist.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.view.View;

/**
 * The member's playlists page's buttons: back, search, and "create a new playlist" (asks for its
 * name).
 */
final class MyPlaylistsClickListener implements View.OnClickListener {
	final RhapsodyMyPlaylistsFragment fragment;

	MyPlaylistsClickListener(RhapsodyMyPlaylistsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		if (view == fragment.backButton) {
			// Skipped when the fragment is no longer attached.
			if (fragment.getActivity() != null) {
				fragment.getActivity().getSupportFragmentManager().popBackStack();
			}
		} else if (view == fragment.moreButton) {
			RhapsodyFragment.replaceContentFragment(fragment.getActivity(), new SearchFragment());
		} else if (view == fragment.createPlaylistView) {
			RhapsodyMyPlaylistsFragment.showCreatePlaylistDialog(fragment);
		}
	}
}

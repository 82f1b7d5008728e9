/*
 * Forwards each tap on the header's play button to the static PlayableListFragment.togglePlay,
 * with the fragment this listener was built for.
 */
package com.galsaza.view.pagesmsccontent;

import android.view.View;

/**
 * The play button in the header of a playable list: plays or pauses it.
 */
final class PlayClickListener implements View.OnClickListener {
	final PlayableListFragment fragment;

	PlayClickListener(PlayableListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		PlayableListFragment.togglePlay(fragment);
	}
}

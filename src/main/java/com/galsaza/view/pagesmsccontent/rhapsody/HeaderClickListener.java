/*
 * Single click listener for the playlist page header buttons, set on each of them in
 * bindListeners. onClick tells the buttons apart by comparing the view with the fragment's fields:
 * back pops the back stack, the search button swaps in a SearchFragment, and option, play and
 * preset call the matching fragment method.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.support.v4.app.FragmentActivity;
import android.view.View;

final class HeaderClickListener implements View.OnClickListener {
	final RhapsodyPlaylistFragment f;

	HeaderClickListener(RhapsodyPlaylistFragment f) {
		this.f = f;
	}

	@Override
	public void onClick(View v) {
		if (v == f.backButton) {
			FragmentActivity activity = f.getActivity();
			// getActivity returns null once the fragment is detached, so back does nothing in that
			// state.
			if (activity != null && activity.getSupportFragmentManager() != null) {
				activity.getSupportFragmentManager().popBackStack();
			}
		} else if (v == f.moreButton) {
			SearchFragment search = new SearchFragment();
			RhapsodyFragment.replaceContentFragment(f.getActivity(), search);
		} else if (v == f.optionButton) {
			f.showPlaylistOptions();
		} else if (v == f.playButton) {
			f.togglePlayback();
		} else if (v == f.presetButton) {
			f.addToPreset();
		}
	}
}

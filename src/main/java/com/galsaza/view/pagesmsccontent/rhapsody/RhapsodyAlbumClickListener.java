/*
 * Dispatches the album page's buttons by identity against the owner's fields. The option and
 * view-more buttons lead to the same options. Playback, options and preset work go to static
 * helpers on the album page.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.support.v4.app.FragmentActivity;
import android.view.View;

/**
 * The album page's buttons: back, search, the album's options (the header's option and view-more
 * buttons), play or pause, and add to a preset.
 */
final class RhapsodyAlbumClickListener implements View.OnClickListener {
	final RhapsodyAlbumFragment owner;

	RhapsodyAlbumClickListener(RhapsodyAlbumFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		if (view == owner.backButton) {
			FragmentActivity activity = owner.getActivity();
			// Back is skipped once the fragment has left its activity.
			if (activity != null) {
				activity.getSupportFragmentManager().popBackStack();
			}
		} else if (view == owner.moreButton) {
			RhapsodyFragment.replaceContentFragment(owner.getActivity(), new SearchFragment());
		} else if (view == owner.optionButton || view == owner.viewMoreButton) {
			RhapsodyAlbumFragment.showAlbumOptions(owner);
		} else if (view == owner.playButton) {
			RhapsodyAlbumFragment.togglePlayback(owner);
		} else if (view == owner.presetButton) {
			RhapsodyAlbumFragment.addToPreset(owner);
		}
	}
}

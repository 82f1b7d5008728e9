/*
 * When posted and run, this turns off the playlists page's loading spinner; the ihr_adding text is
 * passed along with the hide request.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;

/**
 * Hides the "adding" spinner of the playlists page, posted as a timeout.
 */
final class AddTrackDialogRunnable implements Runnable {
	final RhapsodyMyPlaylistsFragment fragment;

	AddTrackDialogRunnable(RhapsodyMyPlaylistsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		WAApplication.instance.showLoading(fragment.getActivity(), false, fragment.resources12.getString(R.string.ihr_adding));
	}
}

/*
 * Runnable, posted by copyTracksToPlaylist, that closes the fragment's options dialog when one
 * exists and is on screen.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

final class DismissDialogTask implements Runnable {

	final RhapsodyPlaylistFragment fragment;

	DismissDialogTask(RhapsodyPlaylistFragment f) {
		this.fragment = f;
	}

	@Override
	public void run() {
		if (fragment.optionsDialog != null && fragment.optionsDialog.isShowing()) {
			fragment.optionsDialog.dismiss();
		}
	}

}

/*
 * Runnable that refreshes an album fragment's list adapter and then passes the album's current
 * tracks to the fragment's static updateTracks helper.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

final class DetailRefreshRunnable implements Runnable {
	final RhapsodyAlbumFragment fragment;

	DetailRefreshRunnable(RhapsodyAlbumFragment albumFragment) {
		fragment = albumFragment;
	}

	@Override
	public final void run() {
		fragment.adapter.notifyDataSetChanged();
		RhapsodyAlbumFragment.updateTracks(fragment, fragment.album.tracks);
	}
}

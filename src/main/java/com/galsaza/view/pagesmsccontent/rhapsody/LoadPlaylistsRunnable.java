/*
 * Fetches the member's playlists into the page's refreshTask. The task is created on first use, so
 * this fetch and CreatePlaylistCallback feed the same PlaylistsCallback.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.action.music.MusicApi;

/**
 * Loads the member's playlists for the playlists page.
 */
final class LoadPlaylistsRunnable implements Runnable {
	final RhapsodyMyPlaylistsFragment fragment;

	LoadPlaylistsRunnable(RhapsodyMyPlaylistsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		if (fragment.refreshTask == null) {
			fragment.refreshTask = new PlaylistsCallback(fragment);
		}
		MusicApi.fetchPlaylists(fragment.refreshTask, true);
	}
}

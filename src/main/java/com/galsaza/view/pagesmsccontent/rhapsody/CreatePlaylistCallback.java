/*
 * Adds a newly made playlist to the playlists page by reusing the page's list callback. The item
 * is appended to playlists, which is created if null, and the whole list goes to refreshTask's
 * onSuccess as if it had just been fetched. Anything that is not a Playlist, or a page without an
 * activity, is ignored.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.OPURES.R;
import com.galsaza.action.music.FetchCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.rhapsody.Playlist;

/**
 * The playlist that the member made: the playlists page lists it; a failure is told.
 */
final class CreatePlaylistCallback implements FetchCallback {
	final RhapsodyMyPlaylistsFragment fragment;

	CreatePlaylistCallback(RhapsodyMyPlaylistsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(Object item) {
		if (item instanceof Playlist && fragment.getActivity() != null) {
			if (fragment.playlists == null) {
				fragment.playlists = new java.util.ArrayList<Playlist>();
			}
			fragment.playlists.add((Playlist) item);
			if (fragment.refreshTask == null) {
				fragment.refreshTask = new PlaylistsCallback(fragment);
			}
			// A copy is passed, so the list handed to the callback stays apart from playlists.
			fragment.refreshTask.onSuccess(new java.util.ArrayList<Playlist>(fragment.playlists));
		}
	}

	@Override
	public void onFailure() {
		WAApplication.instance.showMessage(fragment.getActivity(), fragment.resources12.getString(R.string.sourcemanage_tidal_016));
	}
}

/*
 * Receives a list of playlists for one of two pages, whichever constructor was used; the other
 * field stays null. A page is used only while its activity is attached. On success it ends the
 * loading message and fills the page; on failure it only ends the message.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.action.music.ListCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.rhapsody.Playlist;

import java.util.Collections;
import java.util.List;

/**
 * Playlists for a page: the member's own (sorted by letter on the playlists page) or a genre's
 * (the rows of the genre page).
 */
final class PlaylistsCallback implements ListCallback<Playlist> {
	final RhapsodyMyPlaylistsFragment myPlaylists;
	final GenreDetailFragment genre;

	PlaylistsCallback(RhapsodyMyPlaylistsFragment fragment) {
		this.myPlaylists = fragment;
		this.genre = null;
	}

	PlaylistsCallback(GenreDetailFragment fragment) {
		this.myPlaylists = null;
		this.genre = fragment;
	}

	@Override
	public void onSuccess(List<Playlist> list) {
		// A null list is ignored, and the page keeps whatever it showed.
		if (list == null) {
			return;
		}
		if (myPlaylists != null && myPlaylists.getActivity() != null) {
			WAApplication.instance.showLoading(myPlaylists.getActivity(), false, null);
			// Sort letters are assigned before sorting, since the page's comparator orders by
			// them; the sorted list then feeds both the scroll index and the adapter.
			List<Playlist> sorted = RhapsodyMyPlaylistsFragment.assignSortLetters(list);
			Collections.sort(sorted, myPlaylists.comparator);
			myPlaylists.playlists = sorted;
			myPlaylists.playlistAdapter.setData(sorted);
			RhapsodyMyPlaylistsFragment.refreshEmptyState(myPlaylists, sorted);
		} else if (genre != null && genre.getActivity() != null) {
			WAApplication.instance.showLoading(genre.getActivity(), false, null);
			// Genre playlists are shown in the order received.
			genre.items = list;
			genre.adapter.setItems(list);
		}
	}

	@Override
	public void onFailure(Throwable error) {
		// On failure the page keeps its data; only the loading message goes.
		if (myPlaylists != null && myPlaylists.getActivity() != null) {
			WAApplication.instance.showLoading(myPlaylists.getActivity(), false, null);
		} else if (genre != null && genre.getActivity() != null) {
			WAApplication.instance.showLoading(genre.getActivity(), false, null);
		}
	}
}

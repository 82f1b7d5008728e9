/*
 * Receives search results for the more-results screen and uses the result type string to choose
 * the list's adapter. The types artist, track, album and playlist each store the raw list on the
 * owner. When that list holds at least one item, a fresh adapter of the matching kind is built,
 * filled and set on the list. Both error and result calls hide the loading indicator first.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.action.music.SearchListener;
import com.galsaza.app.WAApplication;
import com.galsaza.rhapsody.adapter.ArtistAdapter;
import com.galsaza.rhapsody.adapter.PlaylistAdapter;
import com.galsaza.rhapsody.adapter.SearchAlbumAdapter;
import com.galsaza.rhapsody.adapter.SearchTrackAdapter;

import java.util.List;

final class RhapsodySearchListener implements SearchListener {
	final MoreResultsFragment owner;
	
	RhapsodySearchListener(final MoreResultsFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onError(String paramStrin) {
		WAApplication.instance.showLoading(owner.getActivity(), false, null);
	}

	@Override
	public final void onResults(List paramLists, String pType, String paramStrin) {
		WAApplication.instance.showLoading(owner.getActivity(), false, null);
		// pType must not be null, since equals is called on it. Any type other than the four
		// leaves the list as it was.
		if (pType.equals("artist")) {
			owner.artists = paramLists;
			// A null or empty result still replaces the stored list but does not set a new
			// adapter, so the previous results stay visible.
			if (owner.artists != null && owner.artists.size() > 0) {
				owner.artistsAdapter = new ArtistAdapter(owner);
				owner.artistsAdapter.setItems(owner.artists);
				owner.ptrListView.setAdapter(owner.artistsAdapter);
			}
		} else if (pType.equals("track")) {
			owner.tracks = paramLists;
			if (owner.tracks != null && owner.tracks.size() > 0) {
				owner.tracksAdapter = new SearchTrackAdapter(owner);
				owner.tracksAdapter.setTracks(owner.tracks);
				owner.ptrListView.setAdapter(owner.tracksAdapter);
			}
		} else if (pType.equals("album")) {
			owner.albums = paramLists;
			if (owner.albums != null && owner.albums.size() > 0) {
				owner.albumsAdapter = new SearchAlbumAdapter(owner);
				owner.albumsAdapter.setAlbums(owner.albums);
				owner.ptrListView.setAdapter(owner.albumsAdapter);
			}
		} else if (pType.equals("playlist")) {
			owner.playlists = paramLists;
			if (owner.playlists != null && owner.playlists.size() > 0) {
				owner.playlistsAdapter = new PlaylistAdapter(owner);
				owner.playlistsAdapter.setData(owner.playlists);
				owner.ptrListView.setAdapter(owner.playlistsAdapter);
			}
		}
	}
}

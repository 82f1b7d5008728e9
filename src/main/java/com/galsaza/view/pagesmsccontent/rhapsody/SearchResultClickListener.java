/*
 * Opens a detail screen for a tapped row in one of the search screen's four result sections, using
 * the category string given at construction. Artists open the artist page and tracks open their
 * album with the track selected. Albums open the album page and playlists open the playlist page.
 * Each screen replaces the current content.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.model.rhapsody.Album;
import com.galsaza.model.rhapsody.ArtistItem;
import com.galsaza.model.rhapsody.Playlist;
import com.galsaza.model.rhapsody.Track;

final class SearchResultClickListener implements AdapterView.OnItemClickListener {
	final SearchFragment fragment;
	
	/**
	 * Must be one of "artist", "track", "album" or "playlist"; any other string makes taps do
	 * nothing.
	 */
	private String type = null;

	public SearchResultClickListener(SearchFragment searchFragment, String resultType) {
		fragment = searchFragment;
		type = resultType;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Unlike the more-results list, there is no header offset here, so position 0 is the first
		// result.
		if (type.equals("artist")) {
			// A null or empty list, or a position outside 0 to size-1, ignores the tap.
			if ((fragment.artists == null) || (fragment.artists.size() == 0) || (position < 0) || (position >= fragment.artists.size()))
				return;
			ArtistItem artistItem = fragment.artists.get(position);
			ArtistDetailFragment artistDetailFragment = new ArtistDetailFragment();
			artistDetailFragment.setArtist(artistItem);
			RhapsodyFragment.replaceContentFragment(fragment.getActivity(), artistDetailFragment);
		} else if (type.equals("track")) {
			if ((fragment.tracks == null) || (fragment.tracks.size() == 0) || (position < 0) || (position >= fragment.tracks.size()))
				return;
			Track track = fragment.tracks.get(position);
			// A track with no album has nothing to open, so the tap is ignored.
			if (track.album == null)
				return;
			RhapsodyAlbumFragment rhapsodyAlbumFragment = new RhapsodyAlbumFragment();
			// The track id is set along with the track's album, so the album screen opens with
			// that track marked.
			rhapsodyAlbumFragment.setSelectedTrackId(track.id);
			rhapsodyAlbumFragment.setAlbum(track.album);
			RhapsodyFragment.replaceContentFragment(fragment.getActivity(), rhapsodyAlbumFragment);
		} else if (type.equals("album")) {
			if ((fragment.albums == null) || (fragment.albums.size() == 0) || (position < 0) || (position >= fragment.albums.size()))
				return;
			Album album = fragment.albums.get(position);
			RhapsodyAlbumFragment albumFragment = new RhapsodyAlbumFragment();
			albumFragment.setAlbum(album);
			RhapsodyFragment.replaceContentFragment(fragment.getActivity(), albumFragment);
		} else if (type.equals("playlist")) {
			if ((fragment.playlists == null) || (fragment.playlists.size() == 0) || (position < 0) || (position >= fragment.playlists.size()))
				return;
			Playlist playlist = fragment.playlists.get(position);
			RhapsodyPlaylistFragment rhapsodyPlaylistFragment = new RhapsodyPlaylistFragment();
			rhapsodyPlaylistFragment.setPlaylist(playlist);
			RhapsodyFragment.replaceContentFragment(fragment.getActivity(), rhapsodyPlaylistFragment);
		}
	}
}

/*
 * Opens a detail screen for a tapped row in the more-results list. The row position is shifted
 * down by one, and the fragment's type field picks which of its four result lists to index. A
 * tapped artist opens its artist page. A track opens its album with that track selected. An album
 * opens the album page and a playlist opens the playlist page. Each new screen replaces the
 * current content through RhapsodyFragment.replaceContentFragment.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.model.rhapsody.Album;
import com.galsaza.model.rhapsody.ArtistItem;
import com.galsaza.model.rhapsody.Playlist;
import com.galsaza.model.rhapsody.Track;

final class MoreResultsItemClickListener implements AdapterView.OnItemClickListener {
	final MoreResultsFragment fragment;

	MoreResultsItemClickListener(MoreResultsFragment moreResultsFragment) {
		fragment = moreResultsFragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// the list header takes position 0
		int i = position - 1;
		// For example, position 0 gives index -1 and is ignored, while position 3 gives index 2,
		// the third result.
		if (i < 0) {
			return;
		}
		// Each branch returns without navigating when its list is null, empty, or shorter than the
		// index.
		if (fragment.type == 0) {
			if ((fragment.artists == null) || (fragment.artists.size() == 0) || (i >= fragment.artists.size()))
				return;
			ArtistItem artistItem = fragment.artists.get(i);
			ArtistDetailFragment artistDetailFragment = new ArtistDetailFragment();
			artistDetailFragment.setArtist(artistItem);
			RhapsodyFragment.replaceContentFragment(fragment.getActivity(), artistDetailFragment);
		} else if (fragment.type == 1) {
			if ((fragment.tracks == null) || (fragment.tracks.size() == 0) || (i >= fragment.tracks.size()))
				return;
			Track track = fragment.tracks.get(i);
			// A track with no album has nothing to open, so the tap is ignored.
			if (track.album == null)
				return;
			RhapsodyAlbumFragment rhapsodyAlbumFragment = new RhapsodyAlbumFragment();
			// The selected track id is passed together with the track's album, so the album screen
			// opens with that track marked.
			rhapsodyAlbumFragment.setSelectedTrackId(track.id);
			rhapsodyAlbumFragment.setAlbum(track.album);
			RhapsodyFragment.replaceContentFragment(fragment.getActivity(), rhapsodyAlbumFragment);
		} else if (fragment.type == 2) {
			if ((fragment.albums == null) || (fragment.albums.size() == 0) || (i >= fragment.albums.size()))
				return;
			Album album = fragment.albums.get(i);
			RhapsodyAlbumFragment albumFragment = new RhapsodyAlbumFragment();
			albumFragment.setAlbum(album);
			RhapsodyFragment.replaceContentFragment(fragment.getActivity(), albumFragment);
		} else if (fragment.type == 3) {
			if ((fragment.playlists == null) || (fragment.playlists.size() == 0) || (i >= fragment.playlists.size()))
				return;
			Playlist playlist = fragment.playlists.get(i);
			RhapsodyPlaylistFragment rhapsodyPlaylistFragment = new RhapsodyPlaylistFragment();
			rhapsodyPlaylistFragment.setPlaylist(playlist);
			RhapsodyFragment.replaceContentFragment(fragment.getActivity(), rhapsodyPlaylistFragment);
		}
	}
}

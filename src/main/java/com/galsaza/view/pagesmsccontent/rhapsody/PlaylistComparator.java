/*
 * Sorts playlists first by sort letter with "#" after every letter, then by name ignoring case;
 * for example "#" against "A" yields 1, so "#" rows go last.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.model.rhapsody.Playlist;

import java.util.Comparator;

/**
 * Orders the member's playlists by their index letter ("#" last), then by name.
 */
final class PlaylistComparator implements Comparator<Playlist> {
	final RhapsodyMyPlaylistsFragment fragment;

	PlaylistComparator(RhapsodyMyPlaylistsFragment fragment, byte unused) {
		this.fragment = fragment;
	}

	@Override
	public int compare(Playlist a, Playlist b) {
		// Sort letters must be non-null here; equal letters fall through to the name order.
		if (!a.getSortLetter().equals(b.getSortLetter())) {
			return a.getSortLetter().equals("#") ? 1 : b.getSortLetter().equals("#") ? -1
					: a.getSortLetter().compareTo(b.getSortLetter());
		}
		return a.name.compareToIgnoreCase(b.name);
	}
}

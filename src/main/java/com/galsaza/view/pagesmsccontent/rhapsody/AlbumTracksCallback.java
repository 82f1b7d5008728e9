/*
 * Lists a library album's tracks once they arrive. The list replaces owner.album.tracks, feeds the
 * page's track list, and scrolls to the selected track. A null list, or a page without an
 * activity, changes nothing, and failures are ignored.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.action.music.ListCallback;
import com.galsaza.model.rhapsody.Track;

import java.util.List;

/**
 * The tracks of a library album, shown in the album page's list.
 */
final class AlbumTracksCallback implements ListCallback<Track> {
	final RhapsodyAlbumFragment owner;

	AlbumTracksCallback(RhapsodyAlbumFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onSuccess(List<Track> list) {
		if (list != null && owner.getActivity() != null) {
			owner.album.tracks = list;
			RhapsodyAlbumFragment.updateTracks(owner, list);
			owner.scrollToSelectedTrack(owner.album);
		}
	}

	@Override
	public void onFailure(Throwable error) {
	}
}

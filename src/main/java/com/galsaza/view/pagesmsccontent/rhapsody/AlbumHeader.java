/*
 * Receives the album detail for the album page and always fills the header from it. Only when the
 * page was not opened from the library are the fetched tracks copied into owner.album, listed, and
 * scrolled to. Every path that still has an activity hides the spinner.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.action.music.DetailCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.rhapsody.Album;

/**
 * The album page's album request: fills the header with the album's details and, for a catalogue
 * album, its track list.
 */
final class AlbumHeader implements DetailCallback {
	final RhapsodyAlbumFragment owner;

	AlbumHeader(RhapsodyAlbumFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onSuccess(Object item, Object id) {
		// A null item, or a page without an activity, ends here; the spinner is hidden only if an
		// activity remains to hide it on.
		if (item == null || owner.getActivity() == null) {
			if (owner.getActivity() != null) {
				WAApplication.instance.showLoading(owner.getActivity(), false, null);
			}
			return;
		}
		Album album = (Album) item;
		RhapsodyAlbumFragment.showAlbumInfo(owner, album);
		if (!owner.fromLibrary) {
			owner.album.tracks = album.tracks;
			RhapsodyAlbumFragment.updateTracks(owner, album.tracks);
			owner.scrollToSelectedTrack(album);
		}
		WAApplication.instance.showLoading(owner.getActivity(), false, null);
	}

	@Override
	public void onFailure(Object id) {
		WAApplication.instance.showLoading(owner.getActivity(), false, null);
	}
}

/*
 * Runs when the member's library albums arrive. The list itself is not read: updateArtistMenuState
 * works from album alone. The options menu is redrawn only if it is still showing, so a late
 * answer never reopens a closed menu. Failures are ignored.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.action.music.ListCallback;
import com.galsaza.model.rhapsody.Album;

import java.util.List;

/**
 * The member's library albums, fetched for the album menu: whether the album is in the library
 * decides its add and remove rows, and the menu shows again.
 */
final class AlbumLibraryCallback implements ListCallback<Album> {
	final RhapsodyAlbumFragment owner;
	final Album album;

	AlbumLibraryCallback(RhapsodyAlbumFragment owner, Album album) {
		this.owner = owner;
		this.album = album;
	}

	@Override
	public void onSuccess(List<Album> list) {
		owner.updateArtistMenuState(album);
		if (owner.optionsDialog != null && owner.optionsDialog.isShowing()) {
			owner.showOptions(owner.rootView);
		}
	}

	@Override
	public void onFailure(Throwable error) {
	}
}

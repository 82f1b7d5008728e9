/*
 * Starts the album page requests. It creates the AlbumHeader on first run, fetches the library
 * album tracks only when the album came from the library, and then fetches the album itself into
 * the header.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.action.music.MusicApi;

final class RegisterCallbacksTask implements Runnable {

	final RhapsodyAlbumFragment owner;

	RegisterCallbacksTask(RhapsodyAlbumFragment f) {
		this.owner = f;
	}

	@Override
	public void run() {
		if (owner.header == null) {
			owner.header = new AlbumHeader(owner);
		}

		if (owner.fromLibrary) {
			if (owner.tracksLoader == null) {
				owner.tracksLoader = new AlbumTracksCallback(owner);
			}
			MusicApi.fetchLibraryAlbumTracks(owner.album.id, owner.tracksLoader);
		}

		MusicApi.fetchAlbum(owner.album.id, owner.header);
	}

}

/*
 * Click handler for the album tracks page that calls the host's presetAlbum on every click,
 * whatever view was clicked.
 */
package com.galsaza.view.pagesmsccontent.albumtracks;

import android.view.View;

final class PlayerBackClickListener implements View.OnClickListener {
	final AlbumTracksFragment host;

	PlayerBackClickListener(AlbumTracksFragment host) {
		this.host = host;
	}

	@Override
	public final void onClick(View view) {
		host.presetAlbum();
	}
}

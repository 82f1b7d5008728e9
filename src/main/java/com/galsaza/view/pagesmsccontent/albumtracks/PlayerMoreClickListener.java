/*
 * Click handler that toggles playback through the host's togglePlay on every click, ignoring the
 * clicked view.
 */
package com.galsaza.view.pagesmsccontent.albumtracks;

import android.view.View;

final class PlayerMoreClickListener implements View.OnClickListener {
	final AlbumTracksFragment host;

	PlayerMoreClickListener(AlbumTracksFragment host) {
		this.host = host;
	}

	@Override
	public final void onClick(View view) {
		host.togglePlay();
	}
}

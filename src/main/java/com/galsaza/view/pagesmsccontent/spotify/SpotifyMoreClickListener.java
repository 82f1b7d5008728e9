/*
 * Finishes the SpotifyActivity this listener holds on every click; the clicked view is ignored.
 */
package com.galsaza.view.pagesmsccontent.spotify;

import android.view.View;

/**
 * The notice's close button: closes the notice.
 */
final class SpotifyMoreClickListener implements View.OnClickListener {
	final SpotifyActivity activity;

	SpotifyMoreClickListener(SpotifyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}

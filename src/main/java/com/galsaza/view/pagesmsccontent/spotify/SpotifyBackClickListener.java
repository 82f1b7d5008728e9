/*
 * Finishes the SpotifyActivity this listener holds on every click; the clicked view is ignored.
 */
package com.galsaza.view.pagesmsccontent.spotify;

import android.view.View;

/**
 * The notice's back button: closes the notice.
 */
final class SpotifyBackClickListener implements View.OnClickListener {
	final SpotifyActivity activity;

	SpotifyBackClickListener(SpotifyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}

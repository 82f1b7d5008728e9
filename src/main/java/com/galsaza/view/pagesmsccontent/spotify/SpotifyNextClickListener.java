/*
 * Finishes the SpotifyActivity2 this listener holds on every click; the clicked view is ignored.
 */
package com.galsaza.view.pagesmsccontent.spotify;

import android.view.View;

/**
 * The notice's close button: closes the notice.
 */
final class SpotifyNextClickListener implements View.OnClickListener {
	final SpotifyActivity2 activity;

	SpotifyNextClickListener(SpotifyActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}

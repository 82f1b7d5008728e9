/*
 * Finishes the SpotifyActivity2 this listener holds on every click; the clicked view is ignored.
 */
package com.galsaza.view.pagesmsccontent.spotify;

import android.view.View;

/**
 * The notice's back button: closes the notice.
 */
final class SpotifyPrevClickListener implements View.OnClickListener {
	final SpotifyActivity2 activity;

	SpotifyPrevClickListener(SpotifyActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}

/*
 * Sends a click on the notice's web link to SpotifyActivity's static openSpotifyConnectGuide,
 * passing the activity this listener holds.
 */
package com.galsaza.view.pagesmsccontent.spotify;

import android.view.View;

/**
 * The notice's web link: opens the Spotify Connect guide.
 */
final class SpotifyWebVisitClickListener implements View.OnClickListener {
	final SpotifyActivity activity;

	SpotifyWebVisitClickListener(SpotifyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		SpotifyActivity.openSpotifyConnectGuide(activity);
	}
}

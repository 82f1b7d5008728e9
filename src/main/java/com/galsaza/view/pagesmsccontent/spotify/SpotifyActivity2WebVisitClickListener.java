/*
 * Sends a click on the notice's web link to SpotifyActivity2's static openSpotifyConnectGuide,
 * passing the activity this listener holds.
 */
package com.galsaza.view.pagesmsccontent.spotify;

import android.view.View;

/**
 * The notice's web link: opens the Spotify Connect guide.
 */
final class SpotifyActivity2WebVisitClickListener implements View.OnClickListener {
	final SpotifyActivity2 activity;

	SpotifyActivity2WebVisitClickListener(SpotifyActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		SpotifyActivity2.openSpotifyConnectGuide(activity);
	}
}

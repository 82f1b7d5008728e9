/*
 * Stores the notice's "don't show again" box state each time it changes.
 */
package com.galsaza.view.pagesmsccontent.spotify;

import android.content.Context;
import android.widget.CompoundButton;

/**
 * The notice's "don't show again" box: keeps its state in the app's preferences.
 */
final class SpotifyHelpCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final SpotifyActivity activity;

	SpotifyHelpCheckedListener(SpotifyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean checked) {
		// The state is written under hide_help in the private "spotify" preferences; apply()
		// commits in the background instead of blocking the click.
		activity.getSharedPreferences("spotify", Context.MODE_PRIVATE).edit().putBoolean("hide_help", checked).apply();
	}
}

/*
 * Handles a tap on SpotifyActivity2's setting button by starting the app installed under package
 * com.spotify.music. The package manager's launch intent decides the path. When it is null the
 * package is missing or has no launcher entry, so a message from the string resources is shown.
 * Otherwise the app starts and the notice activity finishes.
 */
package com.galsaza.view.pagesmsccontent.spotify;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;

final class SpotifyActivity2LaunchClickListener implements View.OnClickListener {

	final SpotifyActivity2 activity;
	SpotifyActivity2LaunchClickListener(SpotifyActivity2 spotifyActivity) {
		activity = spotifyActivity;
	}

	@Override
	public final void onClick(View arg0) {
				
		PackageManager localPackageManager = WAApplication.instance.getApplicationContext().getPackageManager();
            Intent localIntent = new Intent();
            localIntent = localPackageManager.getLaunchIntentForPackage("com.spotify.music");
            if (localIntent == null)
            {      
            	WAApplication.instance.showMessage(activity.getParent(), WAApplication.instance.getResources().getString(R.string.sourcemanage_spotify_001));
            }else
            {
            	activity.startActivity(localIntent);
            	activity.finish();
            }

		
		
		
	}

}

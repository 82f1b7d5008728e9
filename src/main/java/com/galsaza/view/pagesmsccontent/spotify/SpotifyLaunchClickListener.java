/*
 * Starts the app under package com.spotify.music when SpotifyActivity's setting button is tapped.
 * When the package manager has no launch intent for it, a string-resource message is shown
 * instead. After a successful start the notice activity is finished, so it is not left behind the
 * launched app.
 */
package com.galsaza.view.pagesmsccontent.spotify;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;

final class SpotifyLaunchClickListener implements View.OnClickListener {

	final SpotifyActivity activity;
	SpotifyLaunchClickListener(SpotifyActivity spotifyActivity) {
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

/*
 * Shows a second variant of the Spotify notice on a different layout and wires its taps to
 * listener classes that receive this activity. Two font files are loaded from the app's assets
 * into fields. The header's previous button and title are hidden, and the next button gets a close
 * icon but is removed from the layout. The static helper lets the listeners open the Connect guide
 * in a browser.
 */
package com.galsaza.view.pagesmsccontent.spotify;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.galsaza.OPURES.R;

public class SpotifyActivity2 extends Activity {
	
	private Typeface bookTypeface;
	private Typeface boldTypeface;
	Button prevButton = null;
	Button nextButton = null;
	Button settingButton = null;
	TextView titleView = null;
	TextView webVisitView = null;
	
	
	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.spotify_notice_bigmo);
		bookTypeface = Typeface.createFromAsset(getResources().getAssets(), "fonts/Gotham-Book.ttf");
		boldTypeface = Typeface.createFromAsset(getResources().getAssets(), "fonts/Gotham-Bold.ttf");		
		
		prevButton = (Button) findViewById(R.id.veasy_link_prev);
		prevButton.setVisibility(View.INVISIBLE);
		titleView = (TextView) findViewById(R.id.vtxt_title);
		titleView.setVisibility(View.INVISIBLE);
		nextButton = (Button) findViewById(R.id.veasy_link_next);
		// GONE, unlike the INVISIBLE used above, also gives up the view's space; its close icon
		// and listener stay set, but a gone view receives no taps.
		nextButton.setVisibility(View.GONE);
		nextButton.setBackgroundResource(R.drawable.select_icon_close);
		webVisitView = (TextView) findViewById(R.id.spotify_web_visit);
		settingButton = (Button) findViewById(R.id.btn_spotify_setting);

		prevButton.setOnClickListener(new SpotifyPrevClickListener(this));
		nextButton.setOnClickListener(new SpotifyNextClickListener(this));
		webVisitView.setOnClickListener(new SpotifyActivity2WebVisitClickListener(this));
		settingButton.setOnClickListener(new SpotifyActivity2LaunchClickListener(this));
		
	}

	// Opens the Spotify Connect guide in a browser
	static void openSpotifyConnectGuide(SpotifyActivity2 activity) {
		activity.startActivity(new Intent("android.intent.action.VIEW",
				Uri.parse("https://support.spotify.com/us/learn-more/guides/#!/article/spotify-connect")));
	}
	
    
}

/*
 * Shows a notice screen for the Spotify app and routes each tap to a small listener class that is
 * given this activity. onCreate fills the layout, hides the header's back button and title, turns
 * the header's more button into a close icon and unchecks the help box. The listeners can reach
 * back through the static openSpotifyConnectGuide helper. onDestroy hands the activity to
 * ActivityCleaner.release once the framework's own teardown has run.
 */
package com.galsaza.view.pagesmsccontent.spotify;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.utils.ActivityCleaner;

public class SpotifyActivity extends Activity {
	
	Button backButton = null;
	Button moreButton = null;
	Button settingButton = null;
	CheckBox helpCheckBox = null;
	TextView titleView = null;
	TextView webVisitView = null;
	private Resources resources = null;
	
	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.spotify_notice);
		resources = WAApplication.instance.getResources();
		
		backButton = (Button) findViewById(R.id.vback);
		backButton.setVisibility(View.INVISIBLE);
		titleView = (TextView) findViewById(R.id.vtitle);
		titleView.setVisibility(View.INVISIBLE);
		moreButton = (Button) findViewById(R.id.vmore);
		moreButton.setVisibility(View.VISIBLE);
		moreButton.setBackgroundResource(R.drawable.select_icon_close);
		webVisitView = (TextView) findViewById(R.id.spotify_web_visit);
		settingButton = (Button) findViewById(R.id.btn_spotify_setting);
		helpCheckBox = (CheckBox) findViewById(R.id.radiobutton_spotify_help_show);
		// Unchecked before its listener is attached further down, so this call does not reach
		// SpotifyHelpCheckedListener.
		helpCheckBox.setChecked(false);
		
		moreButton.setOnClickListener(new SpotifyMoreClickListener(this));
		backButton.setOnClickListener(new SpotifyBackClickListener(this));
		webVisitView.setOnClickListener(new SpotifyWebVisitClickListener(this));
		settingButton.setOnClickListener(new SpotifyLaunchClickListener(this));
		helpCheckBox.setOnCheckedChangeListener(new SpotifyHelpCheckedListener(this));
		
	}

	// Opens the Spotify Connect guide in a browser
	static void openSpotifyConnectGuide(SpotifyActivity activity) {
		// The action string is the value of Intent.ACTION_VIEW, so the system picks an app that
		// can open the page.
		activity.startActivity(new Intent("android.intent.action.VIEW",
				Uri.parse("https://support.spotify.com/us/learn-more/guides/#!/article/spotify-connect")));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		ActivityCleaner.release(SpotifyActivity.this);
	}
    
    
}

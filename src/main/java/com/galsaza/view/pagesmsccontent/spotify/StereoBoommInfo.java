/*
 * Shows a plain info screen. The header title comes from a string resource in upper case, the more
 * button is hidden, and only the back button gets a listener, which is handed this activity. After
 * the framework's teardown, onDestroy hands the activity to ActivityCleaner.release.
 */
package com.galsaza.view.pagesmsccontent.spotify;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.utils.ActivityCleaner;

public class StereoBoommInfo extends Activity {
	
	Button backButton = null;
	Button moreButton = null;
	TextView titleView = null;
	
	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.stereoboomm_notice);
		
		backButton = (Button) findViewById(R.id.vback);
		titleView = (TextView) findViewById(R.id.vtitle);
		
		WAApplication ma = WAApplication.instance;
		String string = ma.getResources().getString(R.string.sourcemanage_stereoboomm_002);
		// toUpperCase() follows the device's default locale, so the title's casing can vary by
		// language.
		titleView.setText(string.toUpperCase());
		moreButton = (Button) findViewById(R.id.vmore);
		moreButton.setVisibility(View.INVISIBLE);
		
		backButton.setOnClickListener(new StereoBoommBackClickListener(this));
		
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		ActivityCleaner.release(StereoBoommInfo.this);
	}
	
    
    
}

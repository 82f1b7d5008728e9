/*
 * Opens the system Wi-Fi settings screen from the setup activity and leaves the setup activity
 * open beneath it.
 */
package com.galsaza.view.pagesmsccontent;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

/**
 * The button of the Wi-Fi setup screen: opens the phone's Wi-Fi settings.
 */
final class WifiSettingClickListener implements View.OnClickListener {
	final SetupWiFiActivity activity;

	WifiSettingClickListener(SetupWiFiActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
	}
}

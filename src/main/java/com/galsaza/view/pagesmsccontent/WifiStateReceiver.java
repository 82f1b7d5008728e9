/*
 * Every received broadcast rechecks the connection, so the intent's own extras are never read.
 */
package com.galsaza.view.pagesmsccontent;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;

/**
 * Wi-Fi changes while the Wi-Fi setup screen shows: once the phone is on a Wi-Fi network, adding
 * the speaker goes on (LinkDeviceAddActivity) and the screen closes.
 */
final class WifiStateReceiver extends BroadcastReceiver {
	final SetupWiFiActivity activity;

	WifiStateReceiver(SetupWiFiActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		// The isFinishing check keeps a broadcast that arrives after finish from starting
		// LinkDeviceAddActivity a second time.
		if (!activity.isFinishing() && AddSpeakerClickListener.isWifiConnected(activity)) {
			activity.startActivity(new Intent(activity, LinkDeviceAddActivity.class));
			// Calling finish after the start removes the setup screen, so going back from the next
			// screen skips it.
			activity.finish();
		}
	}
}

/*
 * Picks the next screen from the phone's Wi-Fi state when the empty list's button is clicked; the
 * check uses the system connectivity service.
 */
package com.galsaza.view.pagesmsccontent;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;

/**
 * The button of the empty device list: adds a speaker (LinkDeviceAddActivity), or first asks for
 * the phone's Wi-Fi (SetupWiFiActivity) when the phone is not on a Wi-Fi network.
 */
final class AddSpeakerClickListener implements View.OnClickListener {
	final MusicContentPager pager;

	AddSpeakerClickListener(MusicContentPager pager) {
		this.pager = pager;
	}

	@Override
	public final void onClick(View view) {
		Context context = pager.getActivity();
		// The pager may be detached, and then there is no context and the click does nothing.
		if (context != null) {
			context.startActivity(new Intent(context,
					isWifiConnected(context) ? LinkDeviceAddActivity.class : SetupWiFiActivity.class));
		}
	}

	static boolean isWifiConnected(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing connectivity service or no Wi-Fi network info gives null, which counts as not
		// connected.
		NetworkInfo wifi = manager == null ? null : manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		// Only a Wi-Fi network that reports connected counts; any other network type leads to the
		// Wi-Fi setup screen.
		return wifi != null && wifi.isConnected();
	}
}

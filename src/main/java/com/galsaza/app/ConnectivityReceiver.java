/*
 * Broadcast receiver that WAApplication registers for connectivity changes and for the two
 * audio-image actions. On a Wi-Fi change it refreshes the app's reachability flag and sends its
 * own connected or disconnected broadcast.
 */
package com.galsaza.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.galsaza.utils.NetworkUtils;

final class ConnectivityReceiver extends BroadcastReceiver {
	final WAApplication app;
	ConnectivityReceiver(WAApplication app) {
		this.app = app;
	}

	@Override
	public synchronized final void onReceive(Context context, Intent intent) {
		String action = intent.getAction();

		if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
			// Only the Wi-Fi network's state is read. Other states, such as CONNECTING, trigger
			// nothing, and a connected state also sets wifiConnected.
			NetworkInfo wifiState = ((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			NetworkInfo.State state = wifiState.getState();
			if (state == NetworkInfo.State.CONNECTED) {
				// Only update reachable flag if it is different..
				boolean isAvailable = !NetworkUtils.isNoNetwork();

				if (isAvailable != WAApplication.instance.networkReachable) {
					WAApplication.instance.networkReachable = isAvailable;
				}

				// Listeners must register for this exact action string, spacing included.
				app.sendBroadcast(new Intent("wifi  connected"));
				WAApplication.instance.wifiConnected = true;
			}else if (state == NetworkInfo.State.DISCONNECTED){
				Intent wifiAvailable = new Intent("wifi disconnected");
				app.sendBroadcast(wifiAvailable);
			}
		}

		if (action.equals(WAApplication.loadAudioImagesAction)
				|| action.equals(WAApplication.researchAudioImagesAction)) {
		}

		if (action.equals(WAApplication.restartUpnpAction)) {
		}
	}
}

/*
 * Lazily created singleton whose three fields all hold the device's ANDROID_ID, or an empty string
 * when there is none.
 */
package com.galsaza.action.qingting;

import android.provider.Settings;

import com.galsaza.app.WAApplication;

/**
 * The phone's identity towards Qingting FM: the id that its requests carry as access token (the
 * pages read it as deviceId, device or the session's token).
 */
public final class DeviceManager {
	private static DeviceManager instance = null;
	public String deviceId = "";
	public String device = "";
	public String token = "";

	public static synchronized void init() {
		if (instance == null) {
			instance = new DeviceManager();
			// WAApplication.instance must already be set, since the content resolver comes from
			// it.
			String id = Settings.Secure.getString(WAApplication.instance.getContentResolver(), Settings.Secure.ANDROID_ID);
			instance.deviceId = id == null ? "" : id;
			instance.device = instance.deviceId;
			instance.token = instance.deviceId;
		}
	}

	public static DeviceManager getInstance() {
		// Every access goes through the synchronized init, so the first caller on any thread
		// creates the single instance.
		init();
		return instance;
	}

	public static DeviceManager getSession() {
		return getInstance();
	}
}

/*
 * Handles the getStatusEx reply for getStatusByHost the same way DevicePropertyCallback does.
 * FirmwareInfo.parse runs on success, and any parse or listener exception becomes a call to
 * onFailure. onFailure logs the error and forwards it to the listener if one is set.
 */
package com.galsaza.action;

import android.util.Log;

import com.galsaza.http.HttpCallback;
import com.galsaza.model.FirmwareInfo;

final class DevicePropertyUrlCallback extends HttpCallback {
	final DevicePropertyListener listener;

	@Override
	public void onSuccess(String content) {
		super.onSuccess(content);

		try {
			FirmwareInfo fwInfo = FirmwareInfo.parse(content);
			if (listener != null) {
				listener.onSuccess(content,fwInfo);
			}
		} catch (Exception e) {
			e.printStackTrace();
			onFailure(e);
		}
	}

	DevicePropertyUrlCallback(DevicePropertyListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void onFailure(Throwable error) {
		super.onFailure(error);
		Log.v("DeviceProperty", "DeviceProperty==>failure==>" + error);
		
		if (listener != null) {
			listener.onFailure(error);
		}
	}
}

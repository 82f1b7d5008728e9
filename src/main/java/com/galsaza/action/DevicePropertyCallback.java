/*
 * Parses a getStatusEx reply with FirmwareInfo.parse and passes both the raw text and the parsed
 * info to the listener. A parse error goes through this class's onFailure, so the listener's
 * onFailure is called instead. An exception thrown by the listener's own onSuccess is routed the
 * same way.
 */
package com.galsaza.action;

import android.util.Log;

import com.galsaza.http.HttpCallback;
import com.galsaza.model.FirmwareInfo;

final class DevicePropertyCallback extends HttpCallback {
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

	DevicePropertyCallback(DevicePropertyListener listener) {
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

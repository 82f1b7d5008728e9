/*
 * Receives a status reply as raw text plus parsed FirmwareInfo, or receives the request's error.
 */
package com.galsaza.action;

import com.galsaza.model.FirmwareInfo;

public interface DevicePropertyListener {
	public void onSuccess(String content, FirmwareInfo fwInfo);
	
	public void onFailure(Throwable error);
}

/*
 * Handles the device-property reply. On success it stores the firmware info, shows the decoded
 * current network and requests the device's access-point list, handing the raw ssid to
 * ApListCallback. On failure it only hides the loading overlay.
 */
package com.galsaza.view.pagesdevconfig;

import com.galsaza.action.DevicePropertyApi;
import com.galsaza.action.DevicePropertyListener;
import com.galsaza.app.WAApplication;
import com.galsaza.model.FirmwareInfo;
import com.galsaza.utils.HexEncoder;

final class DevicePropertyCallback implements DevicePropertyListener {

	final DeviceConnectAPActivity activity;
	
	DevicePropertyCallback(DeviceConnectAPActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSuccess(String paramString, FirmwareInfo paramFirmwareInfo) {
		activity.deviceProperty = paramFirmwareInfo;

        System.out.println("deviceProperty:" + paramFirmwareInfo);
        String str = paramFirmwareInfo.ssid;
        String str2 = HexEncoder.decode(str);
        
        this.activity.showCurrentNetwork(str2);
        
        // ApListCallback matches scan entries against the undecoded ssid, not the decoded text
        // shown to the user.
        DevicePropertyApi.getApList(WAApplication.instance.deviceInfo, new ApListCallback(this, str));
    }

	@Override
	public final void onFailure(Throwable paramThrowable) {
	    WAApplication.instance.showLoading(this.activity, false, null);
  }
}

/*
 * Switches the phone back to the current device's network. It shows a loading hint naming the
 * device, then sets the switcher to return to the device and report to deviceSwitchListener before
 * calling switchTo, unlike the access-point switch in ConnectApRunnable.
 */
package com.galsaza.view.pagesdevconfig;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;

final class ShowWifiSwitchRunnable implements Runnable {

	final DeviceConnectAPActivity activity;
	
	ShowWifiSwitchRunnable(DeviceConnectAPActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// deviceInfo must be set, because its name is read without a check.
		DeviceItem devItem = WAApplication.instance.deviceInfo;
	    String str = WAApplication.instance.getString(R.string.wifi_switch_to_start) + "\n" 
	    		+ devItem.name + ", " + WAApplication.instance.getString(R.string.wifi_switch_to_end);
	    WAApplication.instance.showLoading(this.activity, true, str);
	    
	    this.activity.wifiSwitcher.setReturnToDevice(true);
	    this.activity.wifiSwitcher.setListener(this.activity.deviceSwitchListener);
	    this.activity.wifiSwitcher.switchTo(devItem);
    }
}

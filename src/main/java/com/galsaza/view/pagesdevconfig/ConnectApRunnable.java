/*
 * Starts switching the phone to the access point the user picked, unless the phone is already on
 * it. The decoded ssid is checked first. If the phone is already connected, a success message and
 * onConnectFinish end the flow. Otherwise a loading hint is shown, and the activity's wifiSwitcher
 * is configured and told to switch.
 */
package com.galsaza.view.pagesdevconfig;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.ApInfo;
import com.galsaza.model.DeviceItem;
import com.galsaza.utils.DeviceUtils;
import com.galsaza.utils.HexEncoder;
import com.galsaza.utils.WifiUtils;

final class ConnectApRunnable implements Runnable {

	final DeviceConnectAPActivity activity;
	final ApInfo apItem;
	
	ConnectApRunnable(DeviceConnectAPActivity activity, ApInfo apItem) {
		this.activity = activity;
		this.apItem = apItem;
	}

	@Override
	public final void run() {
		String str = "";
	    WAApplication.instance.showLoading(this.activity, false, null);
	    
	    // The ssid is decoded with HexEncoder before it is compared and shown.
	    str = HexEncoder.decode(this.apItem.ssid);
	    if (WifiUtils.isConnectedTo(this.activity.getApplication(), str))   {
	      WAApplication.instance.showMessage(this.activity, this.activity.getString(R.string.ap_config_ok));
	      this.activity.onConnectFinish();
	      return;
	    }	     

	    String str1 = "";
	      str1 = WAApplication.instance.getString(R.string.wifi_switch_to_start) + "\n" + str + ", " + WAApplication.instance.getString(R.string.wifi_switch_to_end);
	    
	    // Replaces the full hint with only its closing text.
	    if (DeviceUtils.useShortSwitchHint())
	      str1 = WAApplication.instance.getString(R.string.wifi_switch_to_end);
	       
	    WAApplication.instance.showLoading(this.activity, true, str1);
	    // The switcher must be set not to return to the device, and to report to apSwitchListener,
	    // before switchTo runs, so that the results reach the access-point flow.
	    this.activity.wifiSwitcher.setReturnToDevice(false);
	    this.activity.wifiSwitcher.setListener(this.activity.apSwitchListener);
	      
	    DeviceItem localDeviceItem = new DeviceItem();
	    localDeviceItem.ssid = str;
	    localDeviceItem.name = str;
	    this.activity.wifiSwitcher.switchTo(localDeviceItem);
	}
}

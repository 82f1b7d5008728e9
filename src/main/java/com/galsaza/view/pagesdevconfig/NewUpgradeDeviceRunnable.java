/*
 * Runs once the device is ready. It records the current device's uuid and display name and queries
 * its upgrade status, or shows an offline error when no device is set.
 */
package com.galsaza.view.pagesdevconfig;

import com.galsaza.OPURES.R;
import com.galsaza.action.upgrade.UpgradeApi;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;

final class NewUpgradeDeviceRunnable implements Runnable {

	final NewUpgradeListener owner;
	
	NewUpgradeDeviceRunnable(NewUpgradeListener owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		DeviceItem localDeviceItem = WAApplication.instance.deviceInfo;
	
	    if (localDeviceItem != null) 	      {
	    	owner.activity.deviceUuid = localDeviceItem.uuid;
	    	owner.activity.deviceName = localDeviceItem.name;
	    
	    	// A blank name falls back to the ssid, and a blank ssid falls back to "UNKNOWN"; both
	    	// must be non-null for trim.
	    	if (owner.activity.deviceName.trim().length() == 0)
	    	{
	    		owner.activity.deviceName = localDeviceItem.ssid;
	    		if (owner.activity.deviceName.trim().length() == 0)
	    			owner.activity.deviceName = "UNKNOWN";
	    	}
	    
	    	// The reply goes to the activity's statusListener, using the device's IP address.
	    	UpgradeApi.queryStatus(localDeviceItem.ip, owner.activity.statusListener);
	  	}
	    else   	{
	    	owner.activity.hideLoading();
	    	owner.activity.deviceName = "";
	    	String str = owner.activity.getString(R.string.dev_offline_hint);
	    	owner.activity.showError(str);
	  	} 
	}
}

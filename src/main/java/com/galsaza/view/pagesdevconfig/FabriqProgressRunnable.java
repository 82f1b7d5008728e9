/*
 * Applies one upgrader status report to the device row at owner.index, then refreshes the adapter
 * and the activity's upgrade state. Status 0 carries progress, status 2 marks completion and
 * status -3 marks failure; any other value changes nothing.
 */
package com.galsaza.view.pagesdevconfig;

import com.galsaza.model.DeviceItem;
import com.galsaza.service.DeviceManager2;

final class FabriqProgressRunnable implements Runnable {

	final int status;
	final int progress;
	final FabriqUpgradeProgressListener owner;
	
	FabriqProgressRunnable(FabriqUpgradeProgressListener owner, int status, int progress) {
		this.owner = owner;
		this.status = status;
		this.progress = progress;
	}

	@Override
	public final void run() {
		// Status 0 records the progress and sets settings.status to 2 for the row.
		if (status == 0) {
			((DeviceItem)owner.deviceList.get(owner.index)).settings.progress = progress;
		    ((DeviceItem)owner.deviceList.get(owner.index)).settings.status = 2;
		    owner.activity.deviceAdapter.notifyDataSetChanged();
		    owner.activity.refreshUpgradeState();
		}
		
	    // Status 2 stops the upgrader, copies the firmware version that DeviceManager2 now
	    // reports, forces progress to 100 and sets settings.status to 4.
	    if (status == 2) {
	    	owner.callback.stop();
	    	DeviceItem localDeviceItem = DeviceManager2.getInstance().getDeviceByUuid(((DeviceItem)owner.deviceList.get(owner.index)).uuid);
	    	((DeviceItem)owner.deviceList.get(owner.index)).settings.version = localDeviceItem.devStatus.firmware;
		    ((DeviceItem)owner.deviceList.get(owner.index)).settings.progress = 100;
		    ((DeviceItem)owner.deviceList.get(owner.index)).settings.status = 4;
		    	
		    owner.activity.deviceAdapter.notifyDataSetChanged();
		    owner.activity.refreshUpgradeState();
		}
		      
	   	// Status -3 stops the upgrader and refreshes the version but leaves progress unchanged.
	   	// Setting settings.status to 3 makes the row eligible again for
	   	// FabriqUpgradeClickListener.
	   	if (status == -3)
	   	{
	   		owner.callback.stop();
	   		DeviceItem localDeviceItem = DeviceManager2.getInstance().getDeviceByUuid(((DeviceItem)owner.deviceList.get(owner.index)).uuid);
	   		((DeviceItem)owner.deviceList.get(owner.index)).settings.version = localDeviceItem.devStatus.firmware;
	   		((DeviceItem)owner.deviceList.get(owner.index)).settings.status = 3;
	   		owner.activity.deviceAdapter.notifyDataSetChanged();
	   		owner.activity.refreshUpgradeState();
	    }
    }
}

/*
 * Starts upgrades for every listed device whose settings.status is 1 or 3, after disabling the
 * upgrade button and switching it to its highlighted background.
 */
package com.galsaza.view.pagesdevconfig;

import android.view.View;

import com.galsaza.OPURES.R;
import com.galsaza.model.DeviceItem;

import java.util.List;

final class FabriqUpgradeClickListener implements View.OnClickListener {

	final DeviceFabriqUpgradeActivity activity;
	
	FabriqUpgradeClickListener(DeviceFabriqUpgradeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View paramView) {
		this.activity.upgradeButton.setEnabled(false);
		this.activity.upgradeButton.setBackgroundResource(R.drawable.devicemanage_update_fabriq_013_highlighted);
	    
		List<DeviceItem> localList = this.activity.deviceAdapter.devices;
		for (int jj = 0; jj < localList.size(); jj++) {
			if ((localList.get(jj).settings.status == 1) ||
					(localList.get(jj).settings.status == 3) ) {
				// One upgradeQueue entry is taken for each device started, and its value is
				// discarded. Because the entry is unboxed, the queue must hold an entry for each
				// such device.
				this.activity.upgradeQueue.poll().intValue();
				this.activity.upgradeDevice(localList, jj);
			}
		}
	}
}

/*
 * Confirm button handler: passes the adapter's device list, with the checked flags set by row
 * taps, and the name typed in the edit box to the dialog's listener.
 */
package com.galsaza.view.dlg;

import android.view.View;

final class DeviceConfirmClickListener implements
		View.OnClickListener {
final DeviceListDialog owner;

DeviceConfirmClickListener(DeviceListDialog owner) {
	this.owner = owner;
}

@Override
public void onClick(View v) {
	if (owner.listener != null) {
		owner.listener.onDeviceSelected(
                owner.adapter.getDevices(),
                owner.nameEdit
                        .getText()
                        .toString());
	}

}
}

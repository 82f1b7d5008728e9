/*
 * Selects a tapped device through SortViewAdapter.selectDevice, after fetching its current state
 * from DeviceManager2 by uuid.
 */
package com.galsaza.adapter;

import android.view.View;

import com.galsaza.model.DeviceItem;
import com.galsaza.service.DeviceManager2;

final class ReconnectClickListener implements View.OnClickListener {
    final SortViewAdapter outer;
    final DeviceItem deviceEntry;

    ReconnectClickListener(SortViewAdapter adapter, DeviceItem deviceItem) {
        outer = adapter;
        deviceEntry = deviceItem;
    }

    @Override
    public final void onClick(View v) {
        DeviceItem refreshedDevice = DeviceManager2.getInstance().findByUuid(deviceEntry.uuid);
        // The lookup has to succeed, the device has to be online and checkBackupBuild has to
        // return false.
        if (refreshedDevice != null && !refreshedDevice.offline && !outer.checkBackupBuild(refreshedDevice)) {
            outer.selectDevice(refreshedDevice, true, true);
        }
    }
}

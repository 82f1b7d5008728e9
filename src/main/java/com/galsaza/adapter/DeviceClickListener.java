/*
 * Handles a tap on a device row. It looks the device up again in DeviceManager2 by the stored uuid
 * and selects that current entry on the adapter.
 */
package com.galsaza.adapter;

import android.view.View;

import com.galsaza.model.DeviceItem;
import com.galsaza.service.DeviceManager2;

final class DeviceClickListener implements View.OnClickListener {

    final SortViewAdapter parent;
    final DeviceItem device;

    DeviceClickListener(SortViewAdapter p, DeviceItem dev) {
        super();
        parent = p;
        device = dev;
    }

    @Override
    public final void onClick(View v) {
        DeviceManager2 manager = DeviceManager2.getInstance();
        DeviceItem current = manager.findDevice(device.uuid);
        // Nothing happens when the uuid is no longer known, the device is pending, or
        // checkBackupBuild returns true.
        if (current != null && !current.pending && !parent.checkBackupBuild(current)) {
            parent.selectDevice(current, true, true);
        }
    }
}

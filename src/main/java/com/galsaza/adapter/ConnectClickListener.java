/*
 * Handles a tap on a device row by looking the device up again in DeviceManager2 by uuid. It shows
 * SortViewAdapter's upgrade dialog for that device when checkBackupBuild returns false.
 */
package com.galsaza.adapter;

import android.view.View;

import com.galsaza.model.DeviceItem;
import com.galsaza.service.DeviceManager2;

final class ConnectClickListener implements View.OnClickListener {
    final SortViewAdapter outer;
    final DeviceItem deviceEntry;

    ConnectClickListener(SortViewAdapter adapter, DeviceItem deviceItem) {
        outer = adapter;
        deviceEntry = deviceItem;
    }

    @Override
    public final void onClick(View v) {
        // Only the uuid of the captured entry is used here; the check runs on the object
        // DeviceManager2 returns now.
        DeviceItem device = DeviceManager2.getInstance().findByUuid(deviceEntry.uuid);
        if (!outer.checkBackupBuild(device)) {
            SortViewAdapter.showUpgradeDialog(outer, device);
        }
    }
}

/*
 * Applies a volume level to a slave. It finds the master by the slave's router uuid, sets the
 * local player status to the level, then sends the change through MultiroomApi.
 */
package com.galsaza.adapter;

import com.galsaza.action.MultiroomApi;
import com.galsaza.model.DeviceItem;
import com.galsaza.service.DeviceManager2;
import com.galsaza.utils.AppLog;

// Sets a slave's volume through its master device
final class SlaveVolumeTask implements Runnable {

    final SortViewAdapter parent;
    final DeviceItem device;
    final int level;
    final int flag;

    SlaveVolumeTask(SortViewAdapter p, DeviceItem dev, int lvl, int f) {
        super();
        parent = p;
        device = dev;
        level = lvl;
        flag = f;
    }

    @Override
    public final void run() {
        String routerUuid = device.router;
        DeviceItem master = DeviceManager2.getInstance().findDevice(routerUuid);
        AppLog.debug("slaveVolume", "masterDev=" + master);
        // If no master is found, neither the local status nor the device changes, and the request
        // is dropped.
        if (master != null) {
            // The local volume is updated before the request is sent; flag is passed through
            // unchanged.
            device.playerStatus.setVolumeForced(level);
            MultiroomApi.setSlaveVolume(master, device, flag);
        }
    }
}

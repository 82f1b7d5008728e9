/*
 * Stores a network result in the device's status, then starts an access-point connection. When
 * masterDevice is a slave it connects through the master that masterDevice's router uuid names;
 * otherwise it connects to masterDevice directly.
 */
package com.galsaza.adapter;

import com.galsaza.action.NetworkListener;
import com.galsaza.action.WifiApConnector;
import com.galsaza.model.DeviceItem;
import com.galsaza.service.DeviceManager2;

final class SlaveVolumeCallback implements NetworkListener {

    final SortViewAdapter parent;
    final DeviceItem device;
    final DeviceItem masterDevice;

    SlaveVolumeCallback(SortViewAdapter p, DeviceItem dev, DeviceItem master) {
        super();
        parent = p;
        device = dev;
        masterDevice = master;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onResult(String result) {
        device.devStatus.status = result;
        // The role must equal "slave" exactly; any other value, such as "master", takes the
        // connectMasterAp branch.
        if (masterDevice.role.equals("slave")) {
            String routerUuid = masterDevice.router;
            DeviceItem master = DeviceManager2.getInstance().findDevice(routerUuid);
            // If the router uuid matches no known device, nothing connects, and the result is only
            // stored in the status.
            if (master != null) {
                WifiApConnector.connectSlaveAp(masterDevice, master, device);
                return;
            }
        } else {
            WifiApConnector.connectMasterAp(masterDevice, device);
        }
    }
}

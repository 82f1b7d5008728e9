/*
 * Builds and shows the device menu popup for a tapped device row. It first publishes the row's
 * device as WAApplication.instance.deviceInfo and derives a master and slave pair from its role.
 * It then switches menu items off or on from the device's feature flags and role, and anchors the
 * dialog to the row's root layout.
 */
package com.galsaza.adapter;

import android.view.View;

import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.source2.FeatureMask;
import com.galsaza.service.DeviceManager2;
import com.galsaza.view.dlg.DeviceMenuDialog;

import app.AppConfig;

final class DeviceMenuClickListener implements View.OnClickListener {
    final SortViewAdapter outer;
    final DeviceItem deviceEntry;
    final DeviceViewHolder rowHolder;

    @Override
    public final void onClick(View v) {
        WAApplication.instance.deviceInfo = deviceEntry;
        DeviceItem device = deviceEntry;
        if (device != null) {
            DeviceMenuDialog menuDialog = new DeviceMenuDialog(outer.context);
            DeviceItem deviceInfo = WAApplication.instance.deviceInfo;
            boolean isSlave = false;
            DeviceItem master = null;
            DeviceItem slave = null;

            // A master is passed as both master and slave, with the flag set true. A role other
            // than master or slave runs neither block, which leaves both null and the flag false.
            if (deviceInfo.role.equals("master")) {
                master = deviceInfo;
                slave = deviceInfo;
                isSlave = true;
            }

            if (deviceInfo.role.equals("slave")) {
                slave = deviceInfo;
                // A slave is shown as its own master when the network is unreachable and its
                // maskState is "mask". Otherwise its master is looked up by the router uuid.
                if (!WAApplication.instance.networkReachable && deviceInfo.maskState.equals("mask")) {
                    master = deviceInfo;
                    isSlave = true;
                } else {
                    master = DeviceManager2.getInstance().findByUuid(deviceInfo.router);
                    isSlave = false;
                }
            }

            menuDialog.setDevices(master, slave, isSlave);
            boolean skipUpgrade = AppConfig.skipUpgrade;

            menuDialog.disableTopItem();
            if (WAApplication.instance.deviceInfo != null) {
                boolean supportPlaylist = false;
                int featureFlags = WAApplication.instance.deviceInfo.devStatus.featureFlags;
                int featureFlags2 = WAApplication.instance.deviceInfo.devStatus.extendedFeatureFlags;
                int featureFlags3 = WAApplication.instance.deviceInfo.devStatus.extraFeatureFlags;
                DeviceItem currentDevice = WAApplication.instance.deviceInfo;
                // The arguments go in the order extra, extended, then base flags.
                FeatureMask featureMask = new FeatureMask(featureFlags3, featureFlags2, featureFlags);
                menuDialog.disableAlarm();

                // Only the 0x400000 bit of the combined mask decides whether shutdown is offered.
                if ((featureMask.bits & 0x400000) == 0x400000) {
                    supportPlaylist = true;
                }
                if (supportPlaylist) {
                    menuDialog.setShutdownEnabled(true);
                } else {
                    menuDialog.setShutdownEnabled(false);
                }
            }

            DeviceItem deviceInfo2 = deviceEntry;
            // This block runs last, so a slave's shutdown entry stays off even when the feature
            // bit turned it on above.
            if (deviceInfo2.role.equals("slave")) {
                menuDialog.disableAlias();
                menuDialog.disableChangeColorAndContent();
                menuDialog.disableAlarm();
                menuDialog.setShutdownEnabled(false);
            }

            menuDialog.show(rowHolder.rootLayout);
        }
    }

    DeviceMenuClickListener(SortViewAdapter adapter, DeviceItem deviceItem, DeviceViewHolder viewHolder) {
        outer = adapter;
        deviceEntry = deviceItem;
        rowHolder = viewHolder;
    }
}

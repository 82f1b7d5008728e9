/*
 * Advances a device's play mode on tap and sends it to the player, choosing the route by role and
 * network state. It then updates the cached status and the row's channel icon. Masters, and slaves
 * while the network is unreachable, get the mode from their own AlarmApiClient; reachable slaves
 * get it through their master with MultiroomApi.setSlaveChannel.
 */
package com.galsaza.adapter;

import android.view.View;

import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.action.MultiroomApi;
import com.galsaza.service.AlarmApiClient;
import com.galsaza.service.DeviceManager;
import com.galsaza.service.DeviceManager2;
import com.galsaza.service.SlaveManager;

final class PlayModeClickListener implements View.OnClickListener {
    final SortViewAdapter outer;
    final DeviceViewHolder rowHolder;
    final DeviceItem deviceEntry;

    PlayModeClickListener(SortViewAdapter adapter, DeviceItem deviceItem, DeviceViewHolder viewHolder) {
        outer = adapter;
        deviceEntry = deviceItem;
        rowHolder = viewHolder;
    }

    @Override
    public final void onClick(View v) {
        DeviceItem deviceItem = deviceEntry;
        int mode = 0;
        int currentMode = deviceEntry.playerStatus.getPlayMode();

        // cycles 0 -> 1 -> 2 -> 0, other modes are kept
        switch (currentMode) {
            case 0:
                mode = 1;
                break;
            case 1:
                mode = 2;
                break;
            case 2:
                mode = 0;
                break;
            // Example: mode 2 becomes 0, while an unknown mode such as 5 is sent again unchanged.
            default:
                mode = currentMode;
        }

        if (deviceItem.role.equals("master")) {
            AlarmApiClient client = DeviceManager.getInstance().getClient(deviceItem.uuid);
            if (client != null) {
                client.setPlayMode(mode);
            }
        } else if (deviceItem.role.equals("slave")) {
            if (!WAApplication.instance.networkReachable) {
                AlarmApiClient client = DeviceManager.getInstance().getClient(deviceItem.uuid);
                if (client != null) {
                    client.setPlayMode(mode);
                }
            } else {
                DeviceItem master = DeviceManager2.getInstance().findByUuid(deviceItem.router);
                if (master != null) {
                    MultiroomApi.setSlaveChannel(master, deviceItem, mode);
                }
            }
            // The slave's copy held by SlaveManager is updated too, when one is found.
            DeviceItem slaveInRoom = SlaveManager.getInstance().findByUuid(deviceItem.uuid);
            if (slaveInRoom != null) {
                slaveInRoom.playerStatus.setPlayMode(mode);
            }
        }

        // The local status is set even for other roles, or when no client or master was found, so
        // the icon always reflects the new mode.
        deviceItem.playerStatus.setPlayMode(mode);
        SortViewAdapter.refreshChannelImage(rowHolder, deviceItem.playerStatus);
    }
}

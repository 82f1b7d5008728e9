/*
 * Passes master, slave and volume unchanged to MultiroomApi.setSlaveVolume; the volume's range is
 * not checked here.
 */
package com.galsaza.action;

import com.galsaza.model.DeviceItem;

/**
 * Another name of MultiroomApi.setSlaveVolume: the master sets one slave's volume.
 */
public final class SlaveVolumeAction {

    private SlaveVolumeAction() {
    }

    public static void setSlaveVolume(DeviceItem master, DeviceItem slave, int volume) {
        MultiroomApi.setSlaveVolume(master, slave, volume);
    }
}

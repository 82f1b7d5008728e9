package com.galsaza.adapter;

import android.content.Intent;

import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.service.listener.PlayerEventListener;

// Forwards player events of one device to the adapter
final class VolumeListener implements PlayerEventListener {

    final SortViewAdapter parent;
    final DeviceItem device;

    VolumeListener(SortViewAdapter adapter, DeviceItem dev) {
        super();
        parent = adapter;
        device = dev;
    }

    /**
     * The drag starts: the volume gate holds back the device's volume reports while the bar moves,
     * and listeners are told that the volume changed.
     */
    @Override
    public final void onMuteChanged() {
        DeviceItem current = device;
        if (current != null) {
            current.playerStatus.volumeGate.setBlocked(true);
            current.playerStatus.volumeGate.refresh();
        }
        WAApplication.instance.sendBroadcast(new Intent("volume update "));
    }

    @Override
    public final void onVolumeChanged(final int vol) {
        SortViewAdapter.changeDeviceVolume(parent, device, vol);
    }

    /**
     * The drag ends (or pauses): the volume gate opens again, undoing what onMuteChanged did.
     */
    @Override
    public final void onDeviceConnected() {
        DeviceItem current = device;
        if (current != null) {
            current.playerStatus.volumeGate.setBlocked(false);
            current.playerStatus.volumeGate.refresh();
        }
    }

    @Override
    public final void onDeviceDisconnected() {
        DeviceItem current = device;
        if (current != null) {
            current.playerStatus.volumeGate.setBlocked(false);
            current.playerStatus.volumeGate.refresh();
        }
    }
}

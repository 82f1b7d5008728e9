/*
 * Relays the outcome of an AP config request to the static handlers of LinkConnectNetworkFragment.
 * Failure and timeout are handled the same way, by onConfigFailed. When the device is found,
 * polling starts for the current device's UUID, using the fragment's selected AP and the password
 * saved for that AP's decoded SSID.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.connectnetwork;

import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.utils.ConfigCallbackListener;
import com.galsaza.utils.HexEncoder;

/**
 * AP config callback.
 */
final class ConfigCallback implements ConfigCallbackListener {
    final LinkConnectNetworkFragment owner;

    ConfigCallback(LinkConnectNetworkFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onFailed() {
        LinkConnectNetworkFragment.onConfigFailed(owner);
    }

    @Override
    public final void onDeviceFound(DeviceItem device) {
        LinkConnectNetworkFragment.startApConfigPolling(owner, WAApplication.instance.deviceInfo.uuid, owner.selectedAp, owner.wifiPasswordStore.getPassword(HexEncoder.decode(owner.selectedAp.ssid)));
    }

    @Override
    public final void onTimeout() {
        LinkConnectNetworkFragment.onConfigFailed(owner);
    }
}

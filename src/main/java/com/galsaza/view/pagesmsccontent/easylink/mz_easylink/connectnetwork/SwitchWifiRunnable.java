/*
 * Starts moving the phone back onto the device's network. It shows a loading message built around
 * WAApplication.deviceInfo's name, turns Wi-Fi on, and registers fragment.statusListener and the
 * target device on networkHelper. It then clears the work queued on the fragment's uiHandler, and
 * it returns early if the fragment is detached.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.connectnetwork;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;

final class SwitchWifiRunnable
    implements Runnable
{

            SwitchWifiRunnable(LinkConnectNetworkFragment linkconnectnetworkfragment)
            {
                fragment = linkconnectnetworkfragment;
            }

            public final void run()
            {
                if (fragment.getActivity() == null)
                    return;
                // deviceInfo must be set at this point, because its name is read for the message.
                DeviceItem deviceitem = WAApplication.instance.deviceInfo;
                String s = (new StringBuilder()).append(WAApplication.instance.getString(R.string.wifi_switch_to_start)).append("\n").append(deviceitem.name).append(", ").append(WAApplication.instance.getString(R.string.wifi_switch_to_end)).toString();
                WAApplication.instance.showLoading(fragment.getActivity(), true, s);
                fragment.networkHelper.setWifiEnabled(true);
                fragment.networkHelper.setListener(fragment.statusListener);
                fragment.networkHelper.setDevice(deviceitem);
                // Removing every queued post means delayed work from an earlier step cannot run
                // after this new loading message appears.
                fragment.uiHandler.removeCallbacksAndMessages(null);
                fragment.uiHandler.removeCallbacks(fragment.hideLoadingTask);
            }

            final LinkConnectNetworkFragment fragment;
}

/*
 * First step in loading the Wi-Fi list for LinkConnectNetworkFragment. When the firmware info
 * arrives it hex-encodes the reported mac and requests the access-point list from the current
 * device, passing that encoded string to ApListCallback as the value to match. On failure it only
 * hides the loading indicator.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.connectnetwork;

import com.galsaza.action.DevicePropertyApi;
import com.galsaza.action.DevicePropertyListener;
import com.galsaza.app.WAApplication;
import com.galsaza.model.FirmwareInfo;
import com.galsaza.utils.HexEncoder;

final class DeviceInfoListener
    implements DevicePropertyListener
{

            DeviceInfoListener(LinkConnectNetworkFragment linkconnectnetworkfragment)
            {
                fragment = linkconnectnetworkfragment;
            }

            public final void onFailure(Throwable throwable)
            {
                WAApplication.instance.showLoading(fragment.getActivity(), false, null);
            }

            public final void onSuccess(String s, FirmwareInfo firmwareinfo)
            {
                // The incoming s is overwritten; only firmwareinfo.mac is used.
                s = HexEncoder.encode(firmwareinfo.mac);
                DevicePropertyApi.getApList(WAApplication.instance.deviceInfo, new ApListCallback(this, s));
            }

            final LinkConnectNetworkFragment fragment;
}

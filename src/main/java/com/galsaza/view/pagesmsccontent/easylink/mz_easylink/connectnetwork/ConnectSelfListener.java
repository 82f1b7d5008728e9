/*
 * Handles the outcome of a configuration attempt started from LinkConnectNetworkFragment. All
 * three callbacks switch the host LinkDeviceAddActivity to the LINK_DIRECT_FAILED page and differ
 * only in what they log.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.connectnetwork;

import android.util.Log;

import com.galsaza.model.DeviceItem;
import com.galsaza.utils.ConfigCallbackListener;
import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.LinkPage;

final class ConnectSelfListener
    implements ConfigCallbackListener
{

                ConnectSelfListener(LinkConnectNetworkFragment linkconnectnetworkfragment)
                {
                    fragment = linkconnectnetworkfragment;
                }

                /**
                 * Each callback casts getActivity() to LinkDeviceAddActivity, so the fragment must
                 * still be attached to that activity when the callback arrives.
                 */
                public final void onConnected(DeviceItem deviceitem)
                {
                    // deviceitem must be non-null here, since its ssid is read for the log line.
                    Log.i("####", (new StringBuilder("connectSelfHandler  connected: ")).append(deviceitem.ssid).toString());
                    ((LinkDeviceAddActivity)fragment.getActivity()).showPage(LinkPage.LINK_DIRECT_FAILED);
                }

                public final void onError()
                {
                    ((LinkDeviceAddActivity)fragment.getActivity()).showPage(LinkPage.LINK_DIRECT_FAILED);
                }

                public final void onRejected()
                {
                    Log.i("####", "connectSelfHandler  connectRejected");
                    ((LinkDeviceAddActivity)fragment.getActivity()).showPage(LinkPage.LINK_DIRECT_FAILED);
                }

                final LinkConnectNetworkFragment fragment;
}

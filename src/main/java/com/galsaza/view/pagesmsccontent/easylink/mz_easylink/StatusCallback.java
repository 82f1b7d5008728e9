/*
 * Listener used for two requests in a row: as DevicePropertyListener it gets the device's status,
 * and as ApListListener the access point list that a status success then asks for. Every end path
 * hides the loading dialog.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink;

import com.galsaza.action.ApListListener;
import com.galsaza.action.DevicePropertyApi;
import com.galsaza.action.DevicePropertyListener;
import com.galsaza.adapter.WifiListAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.ApInfo;
import com.galsaza.model.FirmwareInfo;

import java.util.List;

/**
 * Status of the device being set up, then the access points it can see: once the device answers,
 * its list of networks is asked for and shown on the network page.
 */
final class StatusCallback implements DevicePropertyListener, ApListListener {
    final ConnectNetworkFragment fragment;

    StatusCallback(ConnectNetworkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String content, FirmwareInfo fwInfo) {
        // This same object is passed as the list listener, so the list arrives in onResult; the
        // status content and firmware info are never read.
        DevicePropertyApi.getApList(WAApplication.instance.deviceInfo, this);
    }

    @Override
    public void onFailure(Throwable error) {
        // A failed status request ends the chain, and no list is asked for.
        WAApplication.instance.showLoading(fragment.getActivity(), false, null);
    }

    @Override
    public void onError() {
        WAApplication.instance.showLoading(fragment.getActivity(), false, null);
    }

    @Override
    public void onResult(String result, List<ApInfo> aplist) {
        // Hidden before the activity check, so the dialog closes even when the page has gone.
        WAApplication.instance.showLoading(fragment.getActivity(), false, null);
        if (fragment.getActivity() == null) {
            return;
        }
        // A new adapter is built for each result, replacing any earlier list on the page.
        fragment.adapter = new WifiListAdapter(fragment.getActivity());
        fragment.adapter.setNetworks(aplist);
        fragment.connectList.setAdapter(fragment.adapter);
    }
}

/*
 * Click handler on LinkFailedFragment's connect text that switches LinkDeviceAddActivity to the
 * devices-setting page. The cast needs the fragment to be attached to that activity.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.connectnetwork;

import android.view.View;

import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.LinkPage;

final class DevicesSettingListener implements View.OnClickListener
{
    final LinkFailedFragment fragment;

    DevicesSettingListener(LinkFailedFragment fragment)
    {
        this.fragment = fragment;
    }

    public void onClick(View view)
    {
        ((LinkDeviceAddActivity) fragment.getActivity()).showPage(LinkPage.LINK_DEVICES_SETTING);
    }
}

/*
 * Handler for LinkFailedFragment's retry text that switches LinkDeviceAddActivity to the WPS step
 * page. The cast requires the fragment to be attached to that activity at click time.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.connectnetwork;

import android.view.View;

import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.LinkPage;

/* 事件响应，WPS方式连接 */
final class WpsSetupListener implements View.OnClickListener
{
    final LinkFailedFragment fragment;

    WpsSetupListener(LinkFailedFragment fragment)
    {
        this.fragment = fragment;
    }

    public void onClick(View view)
    {
        ((LinkDeviceAddActivity) fragment.getActivity()).showPage(LinkPage.LINK_STEP_WPS);
    }
}

/*
 * Retry handler for DirectFailedFragment that switches LinkDeviceAddActivity back to the
 * connect-network page. The cast needs the fragment to still be attached to that activity when
 * clicked.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.connectnetwork;

import android.view.View;

import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.LinkPage;

final class RetryClickListener implements View.OnClickListener
{
    final DirectFailedFragment fragment;

    RetryClickListener(DirectFailedFragment fragment)
    {
        this.fragment = fragment;
    }

    public void onClick(View view)
    {
        ((LinkDeviceAddActivity) fragment.getActivity()).showPage(LinkPage.LINK_SET_CONNECT_NETWORK);
    }
}

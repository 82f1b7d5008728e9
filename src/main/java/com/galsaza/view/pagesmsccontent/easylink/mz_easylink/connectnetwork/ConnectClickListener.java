/*
 * Click listener with one constructor per page; exactly one of its two fragment fields is set, and
 * onClick branches on which one.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.connectnetwork;

import android.view.View;

import com.galsaza.app.WAApplication;
import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.LinkPage;

/**
 * Connect on a password page. On the device-config page it starts sending the Wi-Fi settings; on
 * the password page it keeps the network and password (saved per network) for the next steps and
 * moves on to the WPS tips.
 */
final class ConnectClickListener implements View.OnClickListener {
    final ConfigWifiFragment configFragment;
    final InputPasswordFragment passwordFragment;

    ConnectClickListener(ConfigWifiFragment fragment) {
        this.configFragment = fragment;
        this.passwordFragment = null;
    }

    ConnectClickListener(InputPasswordFragment fragment) {
        this.configFragment = null;
        this.passwordFragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The config page needs nothing more here, since startConnect does the work.
        if (configFragment != null) {
            configFragment.startConnect();
            return;
        }
        // Outside LinkDeviceAddActivity, or when detached, the click does nothing and nothing is
        // saved.
        if (!(passwordFragment.getActivity() instanceof LinkDeviceAddActivity)) {
            return;
        }
        String password = passwordFragment.pwdEdit.getText().toString();
        // Without a known network name the password is neither saved nor tied to an SSID, and
        // currentSsid keeps its earlier value.
        if (passwordFragment.ssid != null) {
            passwordFragment.viewHelper.savePassword(passwordFragment.ssid, password);
            // The static SSID is kept without surrounding quotes.
            LinkDeviceAddActivity.currentSsid = WAApplication.trimQuotes(passwordFragment.ssid);
        }
        // Stored on every path, even when empty, so later pages read the password from
        // LinkDeviceAddActivity.
        LinkDeviceAddActivity.currentPassword = password;
        passwordFragment.hideSoftInput();
        ((LinkDeviceAddActivity) passwordFragment.getActivity()).showPage(LinkPage.LINK_STEP_WPS);
    }
}

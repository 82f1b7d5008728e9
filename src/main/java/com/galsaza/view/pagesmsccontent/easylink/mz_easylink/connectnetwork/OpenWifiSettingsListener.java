/*
 * Click handler for WifiSettingFragment's settings button that fires the standard
 * android.settings.WIFI_SETTINGS action. When the user comes back, WifiSettingFragment.onResume
 * checks again whether the device access point is joined.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.connectnetwork;

import android.content.Intent;
import android.view.View;

/** 事件响应，打开wifi系统设置 */
final class OpenWifiSettingsListener implements View.OnClickListener
{
    final WifiSettingFragment fragment;

    OpenWifiSettingsListener(WifiSettingFragment fragment)
    {
        this.fragment = fragment;
    }

    public void onClick(View view)
    {
        fragment.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
    }
}

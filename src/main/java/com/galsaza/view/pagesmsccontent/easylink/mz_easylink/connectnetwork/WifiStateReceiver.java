/*
 * Keeps ConfigWifiFragment's Wi‑Fi controls in step with the radio state. When Wi‑Fi is enabled,
 * it re-enables the connect text, stores the raw current SSID in currentSsid, fills passwordInput
 * with ViewHelper's saved password for that SSID, and shows the formatted name. When Wi‑Fi is
 * disabled, it turns the connect text off. A missing state extra reads as 0, which is
 * WIFI_STATE_DISABLING and changes nothing.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.connectnetwork;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.galsaza.app.WAApplication;
import com.galsaza.utils.NetworkUtils;

final class WifiStateReceiver extends BroadcastReceiver
{
    final ConfigWifiFragment fragment;

    @Override
    public void onReceive(Context context, Intent intent)
    {
        if (intent == null || context == null)
            return;
        // 监听wifi的打开与关闭，与wifi的连接无关
        switch (intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0))
        {
        case WifiManager.WIFI_STATE_ENABLED:
            // Enabling only when needed avoids a redundant setEnabled call on repeated broadcasts.
            if(!fragment.connectText.isEnabled())
                fragment.connectText.setEnabled(true);

            WifiManager manager = (WifiManager) WAApplication.instance.getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = manager.getConnectionInfo();
            if (info != null)
            {
                // A null WifiInfo leaves currentSsid and the fields as they were; only a non-null
                // SSID refreshes them.
                fragment.currentSsid = info.getSSID();
                
                if (fragment.currentSsid != null)
                {
                    // The password lookup uses the raw SSID, before formatting, as its key.
                    String strFinal = fragment.viewHelper.getPassword(fragment.currentSsid);

                    fragment.passwordInput.setText(strFinal);

                    // formatSsid is applied only to the displayed name, not to the stored
                    // currentSsid.
                    strFinal = NetworkUtils.formatSsid(fragment.currentSsid);
                    fragment.wifiNameText.setText(strFinal);
                }
            }
            break;
        case WifiManager.WIFI_STATE_ENABLING:
            break;
        case WifiManager.WIFI_STATE_DISABLING:
            break;
        case WifiManager.WIFI_STATE_DISABLED:
            // While Wi‑Fi is off, the connect text stays disabled until an enabled broadcast
            // arrives.
            if(fragment.connectText.isEnabled())
                fragment.connectText.setEnabled(false);
            break;
        default:
            break;
        }
    }

    WifiStateReceiver(ConfigWifiFragment fragment)
    {
        this.fragment = fragment;
    }
}

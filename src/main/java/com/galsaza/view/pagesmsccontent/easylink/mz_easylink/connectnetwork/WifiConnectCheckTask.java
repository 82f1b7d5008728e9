/*
 * Periodic TimerTask that brings the phone onto the ssid the device was configured for and waits
 * for the device to appear there. After 45 seconds from startTime it cancels the whole timer,
 * hides loading, shows a message and posts RetryConnectRunnable. While connected to the ssid, it
 * looks the device up by deviceId and, once the device is found, stores it as
 * WAApplication.deviceInfo and posts DeviceFoundRunnable after 1 second. While not connected, it
 * connects through a saved configuration or adds one built from the scan result.
 * RetryConnectRunnable and DeviceFoundRunnable read this task's fields.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.connectnetwork;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.util.Log;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.service.DeviceManager2;
import com.galsaza.utils.WifiConfigHelper;
import com.galsaza.utils.WifiUtils;
import com.wiimusoftapsdklibrary.WifiApUtils;

import java.util.Timer;
import java.util.TimerTask;

final class WifiConnectCheckTask extends TimerTask
{

            /**
             * l must come from System.currentTimeMillis, since run measures elapsed time against
             * that clock.
             */
            WifiConnectCheckTask(LinkConnectNetworkFragment fragment, long l, Timer timer1, String s, WifiConfigHelper wifiConfigHelper1, String s1, String s2)
            {
                this.fragment = fragment;
                startTime = l;
                timer = timer1;
                ssid = s;
                wifiConfigHelper = wifiConfigHelper1;
                password = s1;
                deviceId = s2;
            }

            public final void run()
            {
                // Example: with startTime 0, a run at 46000 ms gives up, while a run at exactly
                // 45000 ms keeps trying.
                if (System.currentTimeMillis() - startTime > 45000L)
                {
                    // Cancelling the Timer stops every task scheduled on it, not only this one.
                    timer.cancel();
                    WAApplication.instance.showLoading(fragment.getActivity(), false, null);
                    WAApplication.instance.showMessage(fragment.getActivity(), WAApplication.instance.getString(R.string.wifi_switch_forbidden));
                    fragment.uiHandler.post(new RetryConnectRunnable(this));
                    return;
                }
                if (WifiUtils.isConnectedTo(WAApplication.instance, ssid))
                {
                    DeviceItem deviceinfo = DeviceManager2.getInstance().getDevice(deviceId);
                    // A device not yet listed falls through, and the next run checks again while
                    // still connected.
                    if (deviceinfo != null)
                    {
                        WAApplication.instance.deviceInfo = deviceinfo;
                        fragment.uiHandler.postDelayed(new DeviceFoundRunnable(this, deviceinfo), 1000L);
                        return;
                    }
                } else
                {
                    WifiConfiguration wificonfiguration = WifiApUtils.getConfiguration(WAApplication.instance, ssid);
                    // With no saved configuration and no scan result, this run does nothing and
                    // the next run tries again.
                    if (wificonfiguration == null)
                    {
                        ScanResult scanresult = fragment.networkHelper.getScanResult(ssid);
                        if (scanresult != null)
                        {
                            int security = WifiApUtils.getSecurity(scanresult);
                            Log.i("MUZO-UI", (new StringBuilder("wconfig == null security: ")).append(security).toString());
                            WifiConfiguration wificonfiguration1 = wifiConfigHelper.createConfiguration(ssid, password, security);
                            wifiConfigHelper.addNetwork(wificonfiguration1);
                            return;
                        }
                    } else
                    {
                        // This repeats on every run until the phone reports a connection to the
                        // ssid.
                        wifiConfigHelper.connectNetwork(wificonfiguration);
                        return;
                    }
                }
            }

            final LinkConnectNetworkFragment fragment;
            final long startTime;
            final Timer timer;
            final String ssid;
            final WifiConfigHelper wifiConfigHelper;
            final String password;
            final String deviceId;
}

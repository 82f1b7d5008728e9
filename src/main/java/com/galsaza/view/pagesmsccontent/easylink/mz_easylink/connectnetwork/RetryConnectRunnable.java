/*
 * Posted by WifiConnectCheckTask after its 45-second limit to make one more attempt at putting the
 * phone on the target ssid. It enables a saved configuration if one exists; otherwise it builds
 * one from the scan result's security type and the stored password and adds it. In both cases it
 * shows a wait message and, 10 seconds later, HideLoadingRunnable hides the message and calls
 * retryConnection.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.connectnetwork;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.util.Log;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.wiimusoftapsdklibrary.WifiApUtils;

final class RetryConnectRunnable
    implements Runnable
{

            RetryConnectRunnable(WifiConnectCheckTask wifiConnectCheckTask)
            {
                task = wifiConnectCheckTask;
            }

            public final void run()
            {
                WifiConfiguration wificonfiguration = WifiApUtils.getConfiguration(WAApplication.instance, task.ssid);
                if (wificonfiguration != null)
                {
                    task.wifiConfigHelper.enableNetwork(wificonfiguration);
                    Log.i("rookie", "wconfig != null");
                } else
                {
                    Log.i("rookie", (new StringBuilder("wconfig == null ")).append(task.ssid).toString());
                    ScanResult scanresult = task.fragment.networkHelper.getScanResult(task.ssid);
                    // With neither a saved configuration nor a scan result, nothing is changed,
                    // but the wait message and the delayed retry still follow.
                    if (scanresult != null)
                    {
                        int security = WifiApUtils.getSecurity(scanresult);
                        WifiConfiguration wificonfiguration1 = task.wifiConfigHelper.createConfiguration(task.ssid, task.password, security);
                        task.wifiConfigHelper.addNetwork(wificonfiguration1);
                    }
                }
                WAApplication.instance.showLoading(task.fragment.getActivity(), true, task.fragment.getString(R.string.Please_wait));
                // 10000 ms gives the network change time to happen before retryConnection runs.
                task.fragment.uiHandler.postDelayed(new HideLoadingRunnable(this), 10000L);
            }

            final WifiConnectCheckTask task;
}

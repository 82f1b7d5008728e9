/*
 * Runnable posted to a UI handler once a device has been located; run picks one of two forms by
 * whether configFragment is set. The ConfigWifiFragment form shows a wait message and hands uuid
 * and ip to ConfigWifiFragment.onDeviceIpReceived. The WifiConnectCheckTask form hides loading,
 * records the pending ssid and the device on LinkDeviceAddActivity, and cancels the check timer.
 * It then either opens AliasSettingActivity or saves the configuration, and finishes the activity.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.connectnetwork;

import android.content.Intent;
import android.util.Log;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.config.ConfigManager;
import com.galsaza.view.pagesdevcenter.AliasSettingActivity;
import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;

final class DeviceFoundRunnable
    implements Runnable
{

            /**
             * This form leaves configFragment null, which sends run down the second path.
             */
            DeviceFoundRunnable(WifiConnectCheckTask wifiConnectCheckTask, DeviceItem deviceitem)
            {
                task = wifiConnectCheckTask;
                device = deviceitem;
            }

            /**
             * The device-config page's form: a device took the Wi-Fi settings and reported its
             * address, so the page waits for it on the network.
             */
            DeviceFoundRunnable(ConfigWifiFragment fragment, String deviceIp, String deviceUuid)
            {
                task = null;
                device = null;
                configFragment = fragment;
                ip = deviceIp;
                uuid = deviceUuid;
            }

            public final void run()
            {
                if (configFragment != null)
                {
                    // When the fragment is detached the message is skipped, but the ip and uuid
                    // are still delivered.
                    if (configFragment.getActivity() != null)
                        WAApplication.instance.showLoading(configFragment.getActivity(), true, WAApplication.instance.getString(R.string.pleasewait));
                    ConfigWifiFragment.onDeviceIpReceived(configFragment, uuid, ip);
                    return;
                }
                Log.i("MUZO-UI", (new StringBuilder("FragEasySpeakerWirelesses device = ")).append(device.ssid).toString());
                WAApplication.instance.showLoading(task.fragment.getActivity(), false, null);
                // When the activity is gone or is of another type, nothing happens and the check
                // timer is not cancelled on this path.
                if (task.fragment.getActivity() != null && (task.fragment.getActivity() instanceof LinkDeviceAddActivity))
                {
                    ((LinkDeviceAddActivity)task.fragment.getActivity()).setPendingSsid(task.ssid);
                    ((LinkDeviceAddActivity)task.fragment.getActivity()).setDevice(device);
                    // Stops all further WifiConnectCheckTask runs scheduled on that timer.
                    task.timer.cancel();
                    // WifiConnectCheckTask sets deviceInfo to this same device just before
                    // posting, so this reads the found device.
                    DeviceItem deviceitem = WAApplication.instance.deviceInfo;
                    // An unnamed device, whose name equals its ssid or is blank, goes to alias
                    // setup; the configuration is not saved on this branch.
                    if (deviceitem.ssid.equals(deviceitem.name) || deviceitem.name.trim().length() == 0)
                    {
                        task.fragment.startActivity(new Intent(task.fragment.getActivity(), AliasSettingActivity.class));
                        task.fragment.getActivity().finish();
                        return;
                    } else
                    {
                        // Only the named-device branch saves the configuration before finishing.
                        ConfigManager.getInstance().save();
                        task.fragment.getActivity().finish();
                        return;
                    }
                } else
                {
                    return;
                }
            }

            final WifiConnectCheckTask task;
            final DeviceItem device;
            ConfigWifiFragment configFragment;
            String ip;
            String uuid;
}

/*
 * TimerTask that DeviceStatusTimer runs repeatedly, one attempt per run; it shares the timer's
 * counter, maxCount and captured device, and stops by cancelling the whole timer.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink;

import android.app.Activity;
import android.content.Intent;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.service.DeviceManager2;
import com.galsaza.view.pagesdevcenter.AliasSettingActivity;

/**
 * One look for the device set up on the network page: when a known device has its SSID, it
 * becomes the device in use and the flow ends (through the name page when it has no name of its
 * own); after maxCount looks the failure is shown.
 */
final class DeviceStatusTask extends java.util.TimerTask {
    final DeviceStatusTimer timer;

    DeviceStatusTask(DeviceStatusTimer timer) {
        this.timer = timer;
    }

    @Override
    public final void run() {
        Activity activity = timer.fragment.getActivity();
        // Without an activity or a captured device there is nothing to report to or look for, so
        // the timer stops.
        if (activity == null || timer.device == null) {
            timer.cancel();
            return;
        }
        // The count rises before the look, so with maxCount 5 the fifth run shows the failure
        // without looking: only runs one to four search.
        if (timer.attempts.addAndGet(1) >= timer.maxCount) {
            timer.cancel();
            WAApplication.instance.showLoading(activity, false, null);
            WAApplication.instance.showMessage(activity, WAApplication.instance.getString(R.string.ezlink_config_wifi_rollback_failure));
            return;
        }
        WAApplication.instance.showLoading(activity, true, WAApplication.instance.getString(R.string.ezlink_config_check_alias));
        // Quotes are trimmed on both sides, so a quoted and an unquoted SSID still match.
        String ssid = WAApplication.trimQuotes(timer.device.ssid);
        // When no device matches, this run ends with the loading dialog still showing and the next
        // run looks again.
        for (DeviceItem device : DeviceManager2.getInstance().getDevices()) {
            if (device != null && WAApplication.trimQuotes(device.ssid).equals(ssid)) {
                timer.cancel();
                // The matching device from the manager, not the captured one, becomes the app's
                // current device.
                WAApplication.instance.deviceInfo = device;
                WAApplication.instance.showLoading(activity, false, null);
                // Unlike DeviceConnectedRunnable, no configuration is saved on either path here.
                if (device.ssid.equals(device.name) || device.name.trim().length() == 0) {
                    activity.startActivity(new Intent(activity, AliasSettingActivity.class));
                }
                activity.finish();
                return;
            }
        }
    }
}

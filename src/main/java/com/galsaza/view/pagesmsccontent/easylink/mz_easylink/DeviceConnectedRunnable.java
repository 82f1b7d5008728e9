package com.galsaza.view.pagesmsccontent.easylink.mz_easylink;

import android.content.Intent;

import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.config.ConfigManager;
import com.galsaza.view.pagesdevcenter.AliasSettingActivity;
import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;

/**
 * The phone is back on the chosen network and the device answered there: the polling stops, the
 * device is taken, and the flow ends (through the name page when the device has no name of its
 * own).
 */
final class DeviceConnectedRunnable implements Runnable {
    final ApConfigTimerTask task;
    final DeviceItem device;

    DeviceConnectedRunnable(ApConfigTimerTask task, DeviceItem device) {
        this.task = task;
        this.device = device;
    }

    @Override
    public final void run() {
        task.timer.cancel();
        WAApplication.instance.showLoading(task.owner.getActivity(), false, null);
        if (!(task.owner.getActivity() instanceof LinkDeviceAddActivity)) {
            return;
        }
        LinkDeviceAddActivity activity = (LinkDeviceAddActivity) task.owner.getActivity();
        activity.setPendingSsid(task.ssid);
        activity.setDevice(device);
        if (device.ssid.equals(device.name) || device.name.trim().length() == 0) {
            activity.startActivity(new Intent(activity, AliasSettingActivity.class));
        } else {
            ConfigManager.getInstance().save();
        }
        activity.finish();
    }
}

/*
 * Base activity that listens for device-lost and wifi-disconnected broadcasts while on screen and
 * sets up a progress popup that turns volume keys into volume changes. It also provides a static
 * routine that pushes a volume to the active device and its grouped devices. The receiver is built
 * in the constructor, registered in onResume and unregistered in onStop. The popup gets a
 * VolumeChangeListener bound to this activity. handleKeyVolume loads the active device's cached
 * volume into the popup before passing it a key.
 */
package com.galsaza.view.pagesmsccontent;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;

import com.views.view.progress.ProgressPopup;
import com.galsaza.OPURES.R;
import com.galsaza.action.SlaveVolumeAction;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.menu.MenuManager;
import com.galsaza.service.DeviceManager2;
import com.galsaza.service.DeviceService;
import com.galsaza.service.DeviceServiceManager;
import com.galsaza.service.SlaveDeviceManager;

import java.util.List;

public class DeviceLoserFragmentActivity extends RUDY_IndicatorFragmentActivity {
    /**
     * Built once per activity in the constructor and reused for every register and unregister
     * pair.
     */
    BroadcastReceiver receiver;
    protected ProgressPopup progressView;
    private boolean registered;

    public DeviceLoserFragmentActivity() {
        this.receiver = new DeviceLostReceiver(this);
        this.registered = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.progressView = new ProgressPopup(this);
        this.progressView.init();
        // The popup is white-tinted and shows the icon_ling image; init() runs before its progress
        // view is styled.
        this.progressView.getProgressView().setProgressColor(WAApplication.instance.getResources().getColor(R.color.white));
        this.progressView.getProgressView().setImageResource(R.drawable.icon_ling);
        this.progressView.setListener(new VolumeChangeListener(this));
    }

    // Sets the volume of the active device; a master also steps each slave's volume down or up.
    static void applyVolume(int volume, boolean decrease) {
        // With the pending switch active, a master gets the given volume and each slave moves by
        // volumeStep in the requested direction. A slave device is set through its own service
        // outside multiroom mode, or through its master inside it. With the switch inactive, the
        // else branch applies the given volume as an absolute value.
        if (MenuManager.getInstance().getPendingSwitch().isActive()) {
            DeviceItem device = WAApplication.instance.activeDevice;
            if (device != null) {
                String uuid = device.uuid;
                Log.v("slaveVolume", "seekvol entry:" + device);
                if (device.role.equals("master")) {
                    DeviceService service = DeviceServiceManager.getInstance().getService(uuid);
                    if (service != null) {
                        service.setVolume(volume);
                        device.playerStatus.volumeTimestamp.refresh();
                        device.playerStatus.setVolume(volume);
                        List<DeviceItem> slaves = SlaveDeviceManager.getInstance().getSlaves(uuid);
                        // The volume argument is not used for slaves here; each slave moves
                        // relative to its own cached volume.
                        for (int index = 0; index < slaves.size(); index++) {
                            DeviceItem slave = slaves.get(index);
                            if (slave != null) {
                                int current = slave.playerStatus.getVolume();
                                int target;
                                if (decrease) {
                                    // With volumeStep 10, decreasing from 4 gives -6, clamped to
                                    // 0. Increasing from 95 gives 105, clamped to 100. From 50 the
                                    // result is 40 or 60.
                                    if (current - MusicContentPagersActivity.volumeStep < 0) {
                                        target = 0;
                                    } else {
                                        target = current - MusicContentPagersActivity.volumeStep;
                                    }
                                } else if (MusicContentPagersActivity.volumeStep + current > 100) {
                                    target = 100;
                                } else {
                                    target = current + MusicContentPagersActivity.volumeStep;
                                }
                                // In multiroom mode the slave's volume goes through the master via
                                // SlaveVolumeAction. Otherwise the slave's own service is used,
                                // and a slave with no service is skipped, keeping its old cached
                                // volume.
                                if (WAApplication.instance.multiroomMode) {
                                    slave.playerStatus.volumeTimestamp.refresh();
                                    SlaveVolumeAction.setSlaveVolume(device, slave, target);
                                    slave.playerStatus.volumeTimestamp.refresh();
                                    slave.playerStatus.setVolume(target);
                                } else {
                                    DeviceService slaveService = DeviceServiceManager.getInstance().getService(slave.uuid);
                                    if (slaveService != null) {
                                        slave.playerStatus.volumeTimestamp.refresh();
                                        slaveService.setVolume(target);
                                        slave.playerStatus.setVolume(target);
                                        slave.playerStatus.volumeTimestamp.refresh();
                                    }
                                }
                            }
                        }
                    }
                } else if (device.role.equals("slave")) {
                    if (!WAApplication.instance.multiroomMode) {
                        DeviceService service = DeviceServiceManager.getInstance().getService(uuid);
                        if (service != null) {
                            service.setVolume(volume);
                            device.playerStatus.volumeTimestamp.refresh();
                            device.playerStatus.setVolume(volume);
                            device.playerStatus.volumeTimestamp.refresh();
                        }
                    } else {
                        // The master is found by the slave's masterUuid; if it is unknown, no
                        // volume is sent.
                        DeviceItem master = DeviceManager2.getInstance().getDeviceByUuid(device.masterUuid);
                        Log.v("slaveVolume", "masterDev=" + master);
                        if (master != null) {
                            SlaveVolumeAction.setSlaveVolume(master, device, volume);
                        }
                    }
                    // Whichever path ran, an entry that SlaveDeviceManager holds under this
                    // device's own uuid also gets the new volume in its cached status.
                    DeviceItem slave = SlaveDeviceManager.getInstance().getSlave(device.uuid);
                    if (slave != null) {
                        slave.playerStatus.volumeTimestamp.refresh();
                        slave.playerStatus.setVolume(volume);
                    }
                }
            }
        } else {
            // Pending switch inactive: a master sends the same absolute volume to every slave,
            // recorded there as a pending volume, then sets its own. A non-master is changed only
            // outside multiroom mode; in multiroom mode nothing happens.
            DeviceItem device = WAApplication.instance.activeDevice;
            if (device != null) {
                DeviceService service = WAApplication.instance.getCurrentDeviceService();
                if (device.role.equals("master")) {
                    for (DeviceItem slave : SlaveDeviceManager.getInstance().getSlaves(device.uuid)) {
                        SlaveVolumeAction.setSlaveVolume(device, slave, volume);
                        slave.playerStatus.setPendingVolume(volume);
                        slave.playerStatus.volumeTimestamp.refresh();
                    }
                    if (service != null) {
                        service.setVolume(volume);
                    }
                    device.playerStatus.volumeTimestamp.refresh();
                    device.playerStatus.setVolume(volume);
                } else if (!WAApplication.instance.multiroomMode) {
                    if (service != null) {
                        service.setVolume(volume);
                    }
                    device.playerStatus.volumeTimestamp.refresh();
                    device.playerStatus.setVolume(volume);
                }
            }
        }
    }

    protected static void prepareHook() {
    }

    protected static void releaseHook() {
    }

    /**
     * Adds no tabs and starts on tab 0; MusicContentPagersActivity overrides this with its three
     * pages.
     */
    @Override
    protected int createTabs(List<RUDY_IndicatorFragmentActivity.TabInfo> tabs) {
        return 0;
    }

    /**
     * Empty here; MusicContentPagersActivity overrides it and calls this first.
     */
    protected void resetProgress() {
    }

    /**
     * Returns false when there is no active device or no popup, so the caller falls back to its
     * own key handling. MusicContentPagersActivity passes its volumeStep as the step.
     */
    protected final boolean handleKeyVolume(int keyCode, int step) {
        DeviceItem device = WAApplication.instance.activeDevice;
        if (device != null) {
            int volume = device.playerStatus.getVolume();
            if (this.progressView != null) {
                this.progressView.setProgress(volume);
                return this.progressView.handleKey(keyCode, step);
            }
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag makes repeated onResume calls register the receiver once, and makes onStop
        // unregister only when a registration exists.
        if (!this.registered) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("device losed");
            filter.addAction("wifi disconnected");
            registerReceiver(this.receiver, filter);
            this.registered = true;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (this.registered) {
            unregisterReceiver(this.receiver);
            this.registered = false;
        }
    }
}

/*
 * Runs as a repeating TimerTask that waits for the phone to rejoin the given SSID after the device
 * was told to switch networks. Each tick does one of three things. It gives up after 45 seconds.
 * It hands off to the UI handler once the phone is on the SSID and the device with the given UUID
 * is known. Otherwise it nudges Android Wi-Fi by enabling a saved configuration, or by adding a
 * new one built from the latest scan. The Timer is passed in so the task can cancel its own
 * schedule.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink;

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

final class ApConfigTimerTask extends TimerTask {
    final ConnectNetworkFragment owner;
    final long startTime;
    final Timer timer;

    final String ssid;
    final String uuid;
    final String password;
    final WifiConfigHelper configHelper;



    ApConfigTimerTask(ConnectNetworkFragment fragment, long start, Timer ownerTimer, String targetSsid, String deviceUuid, String targetPassword, WifiConfigHelper helper) {
        this.owner = fragment;
        this.startTime = start;
        this.timer = ownerTimer;
        this.ssid = targetSsid;
        this.uuid = deviceUuid;
        this.password = targetPassword;
        this.configHelper = helper;
    }

    @Override
    public final void run() {
        // Elapsed time counts from startTime, not from the first tick. Scheduled every 3000 ms
        // starting at 3000 ms, about fifteen ticks fall inside the window. The timeout fires on
        // the first tick whose elapsed time exceeds 45000 ms, so at roughly 45 or 48 seconds
        // depending on timer drift.
        if(System.currentTimeMillis() - this.startTime > 45000L) {
            // Cancelling the Timer stops all later ticks; the remaining timeout handling is posted
            // to the owner's uiHandler.
            this.timer.cancel();
            (WAApplication.instance).showLoading(this.owner.getActivity(), false, null);
            (WAApplication.instance).showMessage(this.owner.getActivity(), (WAApplication.instance).getString(R.string.wifi_switch_forbidden));
            this.owner.uiHandler.post(new TimeoutRunnable(this));
        } else if(WifiUtils.isConnectedTo(WAApplication.instance, this.ssid)) {
            // If the device list does not hold this UUID yet, nothing happens and the next tick
            // checks again.
            DeviceItem device = DeviceManager2.getInstance().getDeviceByUuid(this.uuid);
            if(device != null) {
                WAApplication.instance.deviceInfo = device;
                // The device becomes the app's current device before DeviceConnectedRunnable runs
                // one second later on the UI handler.
                owner.uiHandler.postDelayed(new DeviceConnectedRunnable(this, device), 1000L);
            }

        } else {
            WifiConfiguration configuration = WifiApUtils.getConfiguration(WAApplication.instance, this.ssid);
            if(configuration == null) {
                // With no saved configuration, the SSID must appear in scan results so its
                // security type can be read; if it is not visible, this tick returns and the next
                // one tries again.
                ScanResult scanResult = this.owner.wifiUtils.findScanResult(this.ssid);
                if(scanResult == null){
                    return;
                }
                int security = WifiApUtils.getSecurity(scanResult);
                Log.i("VENDOR-UI", "wconfig == null security: " + security);
                WifiConfiguration newConfiguration = this.configHelper.createConfiguration(this.ssid, this.password, security);
                this.configHelper.addNetwork(newConfiguration);
            } else {
                // A saved configuration already exists, so it is only enabled rather than
                // recreated.
                this.configHelper.enableNetwork(configuration);
            }

        }
    }
}

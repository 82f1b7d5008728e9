package com.galsaza.view.pagesdevcenter;

import android.app.Activity;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.action.DevicePropertyApi;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.FirmwareInfo;

/**
 * Wi-Fi signal of the speaker in WAApplication.deviceInfo: its network, the signal in dBm and as a
 * bar (0 to 4), read from the speaker every 2 s while the screen is shown.
 */
public class WiFiStrengthActivity extends Activity {
    static final long REFRESH_MILLIS = 2000L;
    static final int LEVELS = 5;

    final Handler handler = new Handler();
    final Runnable refreshRunnable = new WiFiStrengthRefreshRunnable(this);
    DeviceItem device;
    TextView networkView;
    TextView signalView;
    ProgressBar signalBar;
    boolean visible;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        device = WAApplication.instance.deviceInfo;
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(getResources().getColor(R.color.content_bg));
        networkView = new TextView(this);
        networkView.setTextColor(0xff424242);
        root.addView(networkView);
        signalView = new TextView(this);
        signalView.setTextColor(0xff424242);
        root.addView(signalView);
        signalBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        signalBar.setMax(LEVELS - 1);
        root.addView(signalBar);
        setContentView(root);
    }

    @Override
    protected void onResume() {
        super.onResume();
        visible = true;
        refresh();
    }

    @Override
    protected void onPause() {
        super.onPause();
        visible = false;
        handler.removeCallbacks(refreshRunnable);
    }

    /** Asks the speaker for its status; the answer comes to showStatus. */
    final void refresh() {
        if (visible && device != null) {
            DevicePropertyApi.getStatus(device, new WiFiStrengthListener(this));
        }
    }

    /** Shows the network and signal of the status (null: the speaker did not answer). */
    final void showStatus(FirmwareInfo info) {
        if (info == null) {
            signalView.setText(getString(R.string.dev_offline_hint));
            signalBar.setProgress(0);
        } else {
            networkView.setText(info.ssid);
            int rssi = 0;
            try {
                rssi = Integer.parseInt(info.rssi.trim());
            } catch (NumberFormatException e) {
                rssi = -100;
            }
            signalView.setText(rssi + " dBm");
            signalBar.setProgress(WifiManager.calculateSignalLevel(rssi, LEVELS));
        }
        handler.removeCallbacks(refreshRunnable);
        if (visible) {
            handler.postDelayed(refreshRunnable, REFRESH_MILLIS);
        }
    }
}

package com.galsaza.view.pagesdevconfig;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.action.upgrade.UpgradeCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.http.HttpClient;
import com.galsaza.model.DeviceItem;
import com.galsaza.view.dlg.OkDialog;

/**
 * Upgrades the firmware of the speaker in WAApplication.deviceInfo once the user confirms: the
 * speaker is told to fetch and install its update, its upgrade status is asked every few seconds
 * and shown (download, then writing, in percent), and the result or error ends in a dialog that
 * closes the screen. After a finished upgrade the screen waits for the speaker to come back.
 */
public class DeviceNewUpgradeActivity extends Activity {
    static final long POLL_MILLIS = 3000L;
    static final long REBOOT_WAIT_MILLIS = 180000L;

    /** Whether an upgrade is running; cleared when it ends, which stops the polling. */
    static volatile boolean upgrading = false;
    /** The last percent shown, kept while the upgrade runs. */
    static volatile int lastProgress = 0;

    final Handler handler = new Handler();
    final Runnable pollTask = new NewUpgradePollTask(this);
    UpgradeCallback statusListener;
    CountDownTimer rebootTimer;
    CountDownTimer statusTimer;
    OkDialog confirmDialog;
    OkDialog resultDialog;
    boolean confirmed = false;
    long downloadOffset = 0L;
    String deviceUuid = "";
    String deviceName = "";
    TextView statusText;
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DeviceItem device = WAApplication.instance.deviceInfo;
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(getResources().getColor(R.color.content_bg));

        TextView titleView = new TextView(this);
        titleView.setTextColor(0xff424242);
        titleView.setGravity(Gravity.CENTER);
        titleView.setText(getString(R.string.about_dev_has_newversion) + "  "
                + (device == null || device.devStatus == null ? "" : device.devStatus.latestVersion));
        root.addView(titleView);

        statusText = new TextView(this);
        statusText.setTextColor(0xff424242);
        statusText.setGravity(Gravity.CENTER);
        root.addView(statusText);

        progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        progressBar.setProgress(lastProgress);
        root.addView(progressBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        statusListener = new NewUpgradeListener(this);
        rebootTimer = new NewUpgradeRebootTimer(this);
        statusTimer = new NewUpgradeStatusTimer(this);
        resultDialog = new OkDialog(this);
        resultDialog.setCancelVisible(false);
        resultDialog.showConfirm();
        resultDialog.listener = new NewUpgradeResultListener(this);

        confirmDialog = new OkDialog(this);
        confirmDialog.setButtonTexts(getString(R.string.txt_not_now), getString(R.string.txt_upgrade));
        confirmDialog.setAlias(titleView.getText().toString());
        confirmDialog.listener = new NewUpgradeDialogListener(this);
        if (upgrading) {
            // An upgrade started earlier still runs: its status is followed again.
            confirmed = true;
            handler.post(pollTask);
        } else {
            confirmDialog.show();
        }
    }

    /** Tells the speaker to fetch and install its update, then follows its status. */
    final void startUpgrade() {
        DeviceItem device = WAApplication.instance.deviceInfo;
        if (device == null) {
            showError(getString(R.string.dev_offline_hint));
            return;
        }
        upgrading = true;
        lastProgress = 0;
        statusListener.onPreparing();
        WAApplication.instance.showLoading(this, true, getString(R.string.pleasewait));
        HttpClient.get("http://" + device.ip + "/httpapi.asp?command=StartCheck", new NewUpgradeStartCallback(this));
    }

    /** Asks the speaker for its upgrade status again after the poll interval, while the upgrade runs. */
    final void schedulePoll() {
        handler.removeCallbacks(pollTask);
        if (upgrading) {
            handler.postDelayed(pollTask, POLL_MILLIS);
        }
    }

    final void hideLoading() {
        WAApplication.instance.showLoading(this, false, null);
    }

    final void showDownloadProgress(int percent, String text) {
        showProgress(percent, text);
    }

    final void showUpgradeProgress(int percent, String text) {
        showProgress(percent, text);
    }

    private void showProgress(int percent, String text) {
        lastProgress = Math.max(0, Math.min(100, percent));
        statusText.setText(text + " " + lastProgress + "%");
        progressBar.setProgress(lastProgress);
        schedulePoll();
    }

    /** Ends the following of the upgrade and shows the message in the result dialog, which closes the screen. */
    final void showError(String message) {
        upgrading = false;
        handler.removeCallbacks(pollTask);
        statusText.setText(message);
        if (!isFinishing()) {
            resultDialog.setAlias(message);
            resultDialog.show();
        }
    }

    /** The upgrade is over (finished or failed): nothing more is followed. */
    static void clearProgressState() {
        upgrading = false;
        lastProgress = 0;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the speaker upgrades, back is ignored, so the upgrade is not left half way.
        if (keyCode == KeyEvent.KEYCODE_BACK && upgrading) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        rebootTimer.cancel();
        statusTimer.cancel();
        WAApplication.multicastLockPinned = false;
        super.onDestroy();
    }
}

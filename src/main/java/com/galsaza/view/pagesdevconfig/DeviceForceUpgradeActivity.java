package com.galsaza.view.pagesdevconfig;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.view.dlg.OkDialog;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

/**
 * Screen that makes the speaker in WAApplication.deviceInfo install its firmware update: it names
 * the speaker and the new version, the button starts the upgrade, a bar shows its progress, and a
 * dialog tells the result. Opened from the music page ("from" = "music") or from speaker setup
 * ("easylink").
 */
public class DeviceForceUpgradeActivity extends Activity {
    String source = "";
    TextView tipView;
    View progressView;
    ProgressBar progressBar;
    Button upgradeButton;
    DeviceUpgrader upgrader;
    OkDialog resultDialog;
    /** Set once the screen is closing, so no result dialog opens any more. */
    boolean closing = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("from")) {
            source = intent.getStringExtra("from");
        }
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

        tipView = new TextView(this);
        tipView.setTextColor(0xff424242);
        tipView.setGravity(Gravity.CENTER);
        tipView.setText(getString(R.string.dev_upgrade_status_start));
        tipView.setVisibility(View.INVISIBLE);
        root.addView(tipView);

        progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        progressView = progressBar;
        progressView.setVisibility(View.INVISIBLE);
        root.addView(progressBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        upgradeButton = new Button(this);
        upgradeButton.setText(getString(R.string.txt_upgrade));
        upgradeButton.setOnClickListener(new ForceUpgradeClickListener(this));
        root.addView(upgradeButton);
        setContentView(root);

        resultDialog = new OkDialog(this);
        resultDialog.setCancelVisible(false);
        resultDialog.showConfirm();
        resultDialog.listener = new ForceUpgradeDialogListener(this);
    }

    /** Shows the result of the upgrade in the dialog, from any thread. */
    final void showUpgradeMessage(String message) {
        runOnUiThread(new ShowUpgradeDialogRunnable(this, message));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the speaker upgrades, back is ignored, so the watch is not cut off.
        if (keyCode == KeyEvent.KEYCODE_BACK && upgrader != null && upgrader.running) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        closing = true;
        if (upgrader != null) {
            upgrader.stop();
        }
        // Lets the music page start another upgrade.
        MusicContentPagersActivity.firmwareUpdating = false;
        super.onDestroy();
    }
}

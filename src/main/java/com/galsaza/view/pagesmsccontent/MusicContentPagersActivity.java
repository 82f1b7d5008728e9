/*
 * Main activity with three pages: menu, play page and device page, opening on the device page
 * unless a "tab" extra says otherwise. It observes AlarmConfigStore for slide-to-device-list
 * events and firmware-update messages. It routes volume keys through handleKeyVolume, and turns
 * back presses into back-stack pops, a jump to the device page, or a double-press exit. When
 * AppConfig.pwdToggle is set, the floating window is shown on non-device pages and hidden when
 * paused or stopped.
 */
package com.galsaza.view.pagesmsccontent;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;

import com.galsaza.OPURES.R;
import com.galsaza.app.ActivityHelper;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.event.ActionEvent;
import com.galsaza.model.event.ActionEventType;
import com.galsaza.model.alarm.AlarmConfigStore;
import com.galsaza.model.menuright.MenuRightMessage;
import com.galsaza.service.DeviceManager2;
import com.galsaza.utils.FirmwareUpdateWithApp.FirmwareChecker;
import com.galsaza.utils.FirmwareUpdateWithApp.FirmwareDownloadService;
import com.galsaza.view.pagesdevconfig.DeviceForceUpgradeActivity;
import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.floatingwindow.FloatingWindowService;
import com.galsaza.utils.AppLog;
import app.AppConfig;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class MusicContentPagersActivity extends DeviceLoserFragmentActivity implements Observer {
    /**
     * Set true by FeedbackActivity and by update() before an upgrade starts; while true, update()
     * ignores further firmware-update messages. Nothing here resets it.
     */
    public static boolean firmwareUpdating = false;
    public static boolean isPaused = false;
    public static Handler uiHandler = new UiHandler();
    /**
     * Step used for volume keys and for moving slave volumes in applyVolume.
     */
    public static int volumeStep = 10;
    Handler handler = new Handler();
    /**
     * Time of the first back press on the device page; 0 means no press is waiting for its second.
     */
    long lastBackPressTime = 0;
    /**
     * Stays false through the first onResume, so the offline-timeout restart only runs on later
     * resumes.
     */
    private boolean resumed = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WAApplication.exitRequested = true;
        this.pager.setBackgroundResource(R.color.content_bg);
        new StartupThread(this).start();
        ActivityHelper.init();
        ActivityHelper.addActivity(this);
        AlarmConfigStore.getInstance().addObserver(this);
        Intent mintent = getIntent();
        // Without the FROM_GBMAIN_MUSIC extra, the firmware download service starts and setup
        // ends. With it, the extra's text is shown as a message, a loading indicator appears, and
        // DeferredStartTask runs 1000 ms later; the download service is not started on that path.
        if (mintent == null || !mintent.hasExtra("FROM_GBMAIN_MUSIC")) {
            Intent serviceIntent = new Intent(this, FirmwareDownloadService.class);
            startService(serviceIntent);
            return;
        }
        WAApplication.instance.showMessage(this, mintent.getStringExtra("FROM_GBMAIN_MUSIC"));
        WAApplication.instance.showLoading(this, true, getString(R.string.pleasewait));
        this.handler.postDelayed(new DeferredStartTask(this), 1000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPaused = false;
        LinkDeviceAddActivity.isSettingsPage = false;
        ((WAApplication) getApplication()).acquireMulticastLock();
        // The floating window is shown on every page except the device page (position 2).
        if (AppConfig.pwdToggle) {
            if (this.pager != null) {
                if (this.pager.getCurrentItem() != 2) {
                    FloatingWindowService.setFloatingWindowVisible(true);
                } else {
                    FloatingWindowService.setFloatingWindowVisible(false);
                }
            }
        }
        // After an offline timeout, the activity returns to the device page, marks a pending
        // restart, restarts the service manager if present, and runs ResumeTask 500 ms later.
        if (WAApplication.offlineTimeout && this.resumed) {
            selectTab(2);
            WAApplication.pendingRestart = true;
            WAApplication wa = (WAApplication) getApplication();
            if (wa.serviceManager != null) {
                wa.serviceManager.restart();
            }
            this.handler.postDelayed(new ResumeTask(this), 500);
        }
        this.resumed = true;
    }

    @Override
    protected final void resetProgress() {
        super.resetProgress();
        DeviceItem device = WAApplication.instance.activeDevice;
        if (device == null) {
            selectTab(2);
        } else if (!DeviceManager2.getInstance().contains(device) && DeviceManager2.getInstance().getDeviceCount() <= 0) {
            selectTab(2);
        }
    }

    /**
     * Clears the marked flag on each device whose uuid is a key in markedDevices and that
     * DeviceManager2 still knows; the map itself is left as is.
     */
    static void clearDeviceMarks() {
        for (String uuid : WAApplication.markedDevices.keySet()) {
            DeviceItem device = DeviceManager2.getInstance().getDeviceByUuid(uuid);
            if (device != null) {
                device.marked = false;
            }
        }
    }

    @Override
    protected final int createTabs(List<RUDY_IndicatorFragmentActivity.TabInfo> tabs) {
        // Positions 0, 1 and 2 match the list order; the return value 2 makes the device page the
        // starting tab.
        tabs.add(new RUDY_IndicatorFragmentActivity.TabInfo(0, "left_page", MenuFragment.class));
        tabs.add(new RUDY_IndicatorFragmentActivity.TabInfo(1, "middle_page", BottomPlayFragment.class));
        tabs.add(new RUDY_IndicatorFragmentActivity.TabInfo(2, "right_page", MusicContentPager.class));
        return 2;
    }

    /**
     * Pops entries synchronously until the stack is empty. An exception stops the loop, and any
     * entries still left are then handed to one asynchronous pop of everything.
     */
    public final synchronized void clearBackStack() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager != null) {
            do {
                try {
                    fragmentManager.popBackStackImmediate();
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            } while (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0);
            // Asynchronous pop of the whole stack as a fallback; it is requested once and runs
            // later.
            if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
                try {
                    fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Deregistering before super stops update() from reaching a destroyed activity.
        AlarmConfigStore.getInstance().deleteObserver(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys are offered to the popup first; a consumed key ends handling here.
        if (handleKeyVolume(keyCode, volumeStep)) {
            return true;
        }
        // 4 is KEYCODE_BACK; any other key returns false without reaching super.
        if (keyCode != 4) {
            return false;
        }
        boolean panelCollapsed = BottomPlayFragment.isPanelCollapsed;
        // An open fragment back stack is popped one entry at a time before any page change or
        // exit.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
            return false;
        } else if (this.currentTab == 2) {
            long now = System.currentTimeMillis();
            if (now - this.lastBackPressTime <= 2000) {
                this.lastBackPressTime = 0;
                WAApplication.instance.closeResources();
                WAApplication.instance.shutdownApp();
                return true;
            }
            this.lastBackPressTime = now;
            WAApplication.instance.showMessage(this, getString(R.string.app_exit_twice_clicked));
            return true;
        } else {
            // From the menu or play page, back returns to the device page.
            selectTab(2);
            return false;
        }
    }

    @Override
    protected void onPause() {
        isPaused = true;
        if (AppConfig.pwdToggle) {
            FloatingWindowService.setFloatingWindowVisible(false);
        }
        super.onPause();
    }

    @Override
    protected void onStop() {
        if (AppConfig.pwdToggle) {
            FloatingWindowService.setFloatingWindowVisible(false);
        }
        super.onStop();
    }

    @Override
    public void update(Observable observable, Object data) {
        // A slide-to-device-list event posts SlideToDeviceListTask to this activity's handler. An
        // "Update Firmware" message, matched case-insensitively, is dropped while a check or
        // update is in progress. Otherwise it sets firmwareUpdating, stores the message's device
        // in deviceInfo, and opens DeviceForceUpgradeActivity with from=music. Other data types
        // are ignored.
        if (data instanceof ActionEvent) {
            if (((ActionEvent) data).getType() == ActionEventType.TYPE_SLIDE_TO_DEVICELIST) {
                this.handler.post(new SlideToDeviceListTask(this));
            }
        } else if (!(data instanceof MenuRightMessage)) {
        } else {
            if (((MenuRightMessage) data).getType().action.equalsIgnoreCase("Update Firmware")) {
                AppLog.log("got MessageMenuRightFragType.Action_Update_Firmware");
                if (FirmwareChecker.isChecking || firmwareUpdating) {
                    return;
                }
                firmwareUpdating = true;
                if (this.handler != null) {
                    DeviceItem device = (DeviceItem) ((MenuRightMessage) data).getData();
                    WAApplication.instance.deviceInfo = device;
                    Intent intent = new Intent(this, DeviceForceUpgradeActivity.class);
                    intent.putExtra("from", "music");
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * The pager pages under the names their callers use: 0 the menu, 1 the play page with the
     * content container, 2 the device page.
     */
    public final void selectPage(int position) {
        selectTab(position);
    }

    /**
     * Like selectPage, these methods forward the TabInfo position unchanged to selectTab.
     */
    public final void navigateToTab(int position) {
        selectTab(position);
    }

    public final void setCurrentPage(int position) {
        selectTab(position);
    }

    public final void setPanelState(int position) {
        selectTab(position);
    }

    public final void showPage(int position) {
        selectTab(position);
    }

    public final void switchPage(int position) {
        selectTab(position);
    }
}

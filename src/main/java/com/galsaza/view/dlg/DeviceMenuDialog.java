/*
 * Builds the device settings menu from a string array and shows it in a DeviceMenuPopup at the
 * bottom of a view. Each array position maps to one DeviceMenuItem type constant, which fixes its
 * icon and its default enabled and visible state. The disable methods and setShutdownEnabled
 * adjust entries by that same position before show(), which hands the list to the popup and
 * installs DeviceMenuSelectionListener to start the screen for the tapped type. The context lives
 * in a static field shared by every instance and the listener, so all of them use the most
 * recently constructed dialog's context.
 */
package com.galsaza.view.dlg;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.view.View;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.DeviceMenuItem;

import app.AppConfig;

import java.util.ArrayList;
import java.util.List;

public final class DeviceMenuDialog {

    /**
     * Each call passes this list to the popup and installs a new selection listener bound to this
     * dialog.
     */
    public void show(View view) {
        popup.setItems(items);
        popup.showAtLocation(view, 81, 0, 0);
        popup.setOnItemClickListener(new DeviceMenuSelectionListener(this));
    }

    public DeviceMenuDialog(Context context) {
        popup = null;
        // This assigns the static field, replacing the context for every existing instance as
        // well.
        this.context = context;
        loadMenuItems();
        popup = new DeviceMenuPopup(DeviceMenuDialog.context);
        resources = WAApplication.instance.getResources();
    }

    private void loadMenuItems() {
        menuTitles = context.getResources().getStringArray(R.array.devicemanage_devicehome_setting);
        if (menuTitles != null) {
            // Every array entry yields exactly one item, so each type constant equals its item's
            // list index. The adjusters below rely on that when they call items.get(type).
            for (int index = 0; index < menuTitles.length; index++) {
                DeviceMenuItem item = new DeviceMenuItem();
                item.title = menuTitles[index];
                if (index == DeviceMenuItem.TYPE_ALIAS) {
                    item.enabled = true;
                    item.visible = true;
                    item.type = DeviceMenuItem.TYPE_ALIAS;
                    item.iconRes = R.drawable.devicemanage_devicehome_001_an;
                } else if (index == DeviceMenuItem.TYPE_CHANGE_COLOR) {
                    item.enabled = false;
                    item.visible = true;
                    item.type = DeviceMenuItem.TYPE_CHANGE_COLOR;
                    item.iconRes = R.drawable.devicemanage_devicehome_changecolor_wisound;
                } else if (index == DeviceMenuItem.TYPE_ABOUT) {
                    item.enabled = true;
                    item.visible = true;
                    item.type = DeviceMenuItem.TYPE_ABOUT;
                    item.iconRes = R.drawable.devicemanage_devicehome_002_an;
                } else if (index == DeviceMenuItem.TYPE_DEVICE_CONTENT) {
                    // With AppConfig.edtPassword set, device content is both disabled and hidden.
                    if (AppConfig.edtPassword) {
                        item.enabled = false;
                        item.visible = false;
                    } else {
                        item.enabled = true;
                        item.visible = true;
                    }
                    item.type = DeviceMenuItem.TYPE_DEVICE_CONTENT;
                    item.iconRes = R.drawable.devicemanage_devicehome_004_an;
                } else if (index == DeviceMenuItem.TYPE_ALARM) {
                    item.enabled = false;
                    item.visible = true;
                    item.type = DeviceMenuItem.TYPE_ALARM;
                    item.iconRes = R.drawable.devicemanage_devicehome_003_an;
                } else if (index == DeviceMenuItem.TYPE_ALARM_TIME) {
                    item.enabled = false;
                    item.visible = true;
                    item.type = DeviceMenuItem.TYPE_ALARM_TIME;
                    item.iconRes = R.drawable.devicemanage_devicehome_006;
                } else if (index == DeviceMenuItem.TYPE_NO_ICON) {
                    item.enabled = false;
                    item.visible = true;
                    item.type = DeviceMenuItem.TYPE_NO_ICON;
                } else if (index == DeviceMenuItem.TYPE_SHUTDOWN) {
                    item.enabled = true;
                    item.visible = true;
                    item.type = DeviceMenuItem.TYPE_SHUTDOWN;
                    item.iconRes = R.drawable.devicemanage_devicehome_005_an;
                } else if (index == DeviceMenuItem.TYPE_TOP_ITEM) {
                    item.enabled = false;
                    item.visible = true;
                    item.iconRes = R.drawable.devicemanage_devicehome_008_an_new;
                    item.type = DeviceMenuItem.TYPE_TOP_ITEM;
                } else if (index == DeviceMenuItem.TYPE_BASS_TREBLE) {
                    // This item is enabled but hidden, and the selection listener starts its
                    // screen only when visible is true.
                    item.enabled = true;
                    item.visible = false;
                    item.iconRes = R.drawable.devicemanage_devicehome_bass_treble;
                    item.type = DeviceMenuItem.TYPE_BASS_TREBLE;
                } else if (index == DeviceMenuItem.TYPE_WIFI_STRENGTH) {
                    item.enabled = true;
                    item.visible = true;
                    item.iconRes = R.drawable.devicemanage_devicehome_wifi_strength;
                    item.type = DeviceMenuItem.TYPE_WIFI_STRENGTH;
                } else {
                    item.enabled = false;
                    item.visible = false;
                    item.type = DeviceMenuItem.TYPE_NONE;
                    item.iconRes = 0;
                }
                items.add(item);
            }
        }
    }

    public void disableTopItem() {
        // If the array is too short to contain this position, the call silently does nothing; each
        // adjuster below uses the same guard.
        if (DeviceMenuItem.TYPE_TOP_ITEM < items.size())
            items.get(DeviceMenuItem.TYPE_TOP_ITEM).enabled = false;
    }

    public void setDevices(DeviceItem primary, DeviceItem secondary, boolean flag) {
        primaryDevice = primary;
        secondaryDevice = secondary;
        initialFlag = flag;
    }

    public void setShutdownEnabled(boolean enabled) {
        // The AppConfig flag wins over the caller: setShutdownEnabled(true) still leaves shutdown
        // disabled when shutdownDisabled is set.
        if (AppConfig.shutdownDisabled)
            enabled = false;
        if (DeviceMenuItem.TYPE_SHUTDOWN < items.size())
            items.get(DeviceMenuItem.TYPE_SHUTDOWN).enabled = enabled;
    }

    public void disableAlarm() {
        if (DeviceMenuItem.TYPE_ALARM < items.size())
            items.get(DeviceMenuItem.TYPE_ALARM).enabled = false;
    }

    public void disableChangeColorAndContent() {
        if (DeviceMenuItem.TYPE_CHANGE_COLOR < items.size())
            items.get(DeviceMenuItem.TYPE_CHANGE_COLOR).enabled = false;
        if (DeviceMenuItem.TYPE_DEVICE_CONTENT < items.size())
            items.get(DeviceMenuItem.TYPE_DEVICE_CONTENT).enabled = false;
    }

    public void disableAlias() {
        if (DeviceMenuItem.TYPE_ALIAS < items.size())
            items.get(DeviceMenuItem.TYPE_ALIAS).enabled = false;
    }


    /**
     * This is static, so it is shared by all instances and read directly by
     * DeviceMenuSelectionListener to start activities.
     */
    static Context context;
    public DeviceMenuPopup popup;
    private DeviceItem primaryDevice;
    private DeviceItem secondaryDevice;
    private boolean initialFlag;
    private String menuTitles[];
    private List<DeviceMenuItem> items = new ArrayList<>();
    /**
     * The no-argument Handler binds to the constructing thread's Looper, so the dialog must be
     * built on a thread that has one, such as the main thread.
     */
    private Handler handler = new Handler();
    private Resources resources;
    /**
     * The selection listener sets this to true when the alias screen opens under
     * AppConfig.aliasFromOption, and this class never resets it.
     */
    public boolean fromOption;

}

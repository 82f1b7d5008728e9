/*
 * Turns a tapped menu entry into a screen launch. It looks up the item by position, switches on
 * its type, and starts the matching activity with the context held statically in DeviceMenuDialog.
 * TYPE_NONE and TYPE_TOP_ITEM start nothing, and the item's enabled flag is not read here. In the
 * alias case it may also set the dialog's fromOption flag and pass it on as an extra.
 */
package com.galsaza.view.dlg;

import android.content.Intent;

import com.galsaza.model.DeviceMenuItem;
import com.galsaza.view.alarm.AlarmSettingMainActivity;
import com.galsaza.view.alarm.AlarmSettingTimeActivity;
import com.galsaza.view.pagesdevcenter.AliasSettingActivity;
import com.galsaza.view.pagesdevcenter.BassTrebleActivity;
import com.galsaza.view.pagesdevcenter.ChangeColorActivity;
import com.galsaza.view.pagesdevcenter.DeviceContentActivity;
import com.galsaza.view.pagesdevcenter.ShutdownDeviceActivity;
import com.galsaza.view.pagesdevcenter.WiFiStrengthActivity;
import com.galsaza.view.pagesdevconfig.AboutDeviceActivity;

import app.AppConfig;

import java.util.List;

final class DeviceMenuSelectionListener implements ItemClickListener {

    final DeviceMenuDialog dialog;

    @Override
    public void onItemClick(int index, List<DeviceMenuItem> items) {
        // The index must be a valid position in the given list, or get throws.
        DeviceMenuItem item = items.get(index);
        if (item.type != DeviceMenuItem.TYPE_NONE) {
            if (item.type == DeviceMenuItem.TYPE_ALIAS) {
                // Under this flag the dialog's fromOption becomes true and stays true for later
                // taps, and the alias screen receives it as the "fromOption" extra. Otherwise no
                // extra is sent.
                if (AppConfig.aliasFromOption) {
                    dialog.fromOption = true;
                    Intent intent = new Intent(DeviceMenuDialog.context, AliasSettingActivity.class);
                    intent.putExtra("fromOption", dialog.fromOption);
                    DeviceMenuDialog.context.startActivity(intent);
                } else {
                    DeviceMenuDialog.context.startActivity(new Intent(DeviceMenuDialog.context, AliasSettingActivity.class));
                }
            } else if (item.type == DeviceMenuItem.TYPE_CHANGE_COLOR) {
                DeviceMenuDialog.context.startActivity(new Intent(DeviceMenuDialog.context, ChangeColorActivity.class));
            } else if (item.type == DeviceMenuItem.TYPE_ABOUT) {
                DeviceMenuDialog.context.startActivity(new Intent(DeviceMenuDialog.context, AboutDeviceActivity.class));
            } else if (item.type == DeviceMenuItem.TYPE_DEVICE_CONTENT) {
                DeviceMenuDialog.context.startActivity(new Intent(DeviceMenuDialog.context, DeviceContentActivity.class));
            } else if (item.type == DeviceMenuItem.TYPE_ALARM) {
                DeviceMenuDialog.context.startActivity(new Intent(DeviceMenuDialog.context, AlarmSettingMainActivity.class));
            } else if (item.type == DeviceMenuItem.TYPE_ALARM_TIME) {
                DeviceMenuDialog.context.startActivity(new Intent(DeviceMenuDialog.context, AlarmSettingTimeActivity.class));
            } else if (item.type != DeviceMenuItem.TYPE_TOP_ITEM) {
                if (item.type == DeviceMenuItem.TYPE_WIFI_STRENGTH) {
                    DeviceMenuDialog.context.startActivity(new Intent(DeviceMenuDialog.context, WiFiStrengthActivity.class));
                } else if (item.type == DeviceMenuItem.TYPE_BASS_TREBLE) {
                    // Bass/treble is created hidden in DeviceMenuDialog, so this screen opens only
                    // after something has made the item visible.
                    if (item.visible)
                        DeviceMenuDialog.context.startActivity(new Intent(DeviceMenuDialog.context, BassTrebleActivity.class));
                } else if (item.type == DeviceMenuItem.TYPE_SHUTDOWN) {
                    DeviceMenuDialog.context.startActivity(new Intent(DeviceMenuDialog.context, ShutdownDeviceActivity.class));
                }
            }
        }
    }

    DeviceMenuSelectionListener(DeviceMenuDialog devicemenudialog) {
        dialog = devicemenudialog;
    }
}

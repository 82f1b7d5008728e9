/*
 * Checks the tapped position against the adapter's items and drops disabled rows, and taps made
 * when there is no current speaker. It then dispatches on the row's type and, for some types, its
 * actionType. Each branch only hands off to the about page or to a dialog; this listener keeps no
 * state. Types with no branch below do nothing.
 */
package com.galsaza.view.pagesdevconfig;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceFeature;
import com.galsaza.model.DeviceItem;
import com.galsaza.view.dlg.OkDialog;
import com.galsaza.view.dlg.TextDialog;

/**
 * A tap on a row of the about page opens what the row offers: the router row changes the
 * speaker's network, the SSID row (when editable) renames the speaker's own network, the firmware
 * row (when an upgrade is offered) checks for a backup build and then upgrades, and the language,
 * password, restore and Alexa language rows open their dialogs. Disabled rows and headers do
 * nothing.
 */
final class ItemClickListener implements AdapterView.OnItemClickListener {
    final AboutDeviceActivity activity;

    ItemClickListener(AboutDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Guards against a missing item list and positions outside it, such as header or footer
        // views.
        if (activity.adapter.getItems() == null || position < 0 || position >= activity.adapter.getItems().size()) {
            return;
        }
        DeviceFeature item = activity.adapter.getItems().get(position);
        DeviceItem device = WAApplication.instance.deviceInfo;
        // A missing current speaker also ends here, so every branch below can rely on device.
        if (!item.enabled || device == null) {
            return;
        }
        // The router row has no actionType check: a tap always opens the add-device screen.
        if (item.type == 8) {
            AboutDeviceActivity.openDeviceAdd(activity);
        } else if (item.type == 1 && item.actionType == 1) {
            TextDialog dialog = new TextDialog(activity);
            dialog.setText(item.value);
            dialog.setListener(new SsidInputListener(activity));
            dialog.show();
        } else if (item.type == 3 && item.actionType == 2) {
            // When checkBackupWarning returns true the tap stops here; checkUpgrade runs only when
            // it returns false.
            if (!activity.checkBackupWarning(device)) {
                activity.checkUpgrade(device);
            }
        } else if (item.type == 9 && item.actionType == 1) {
            activity.showLanguageDialog(item.value);
        } else if (item.type == 10) {
            activity.showRenameDialog(item.label);
        } else if (item.type == 11) {
            // Restore asks first; the cancel button is shown so the user can back out, and
            // ResetDialogListener gets the answer.
            OkDialog dialog = new OkDialog(activity);
            dialog.setAlias(item.label);
            dialog.setCancelVisible(true);
            dialog.showConfirm();
            dialog.listener = new ResetDialogListener(activity);
            dialog.show();
        } else if (item.type == 16 && item.actionType == 1) {
            AboutDeviceActivity.showAlexaLanguageDialog(activity);
        }
    }
}

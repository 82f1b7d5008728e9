/*
 * Handles the device list dialog's result for one device. It compares each choice's checked state
 * with the list the dialog opened with and collects the devices whose state flipped. With no flips
 * it only sends the group name, under a wait message that SyncSuccessCallback hides. Otherwise it
 * sends the name with SyncFailureCallback and passes the changed devices to applyGroupChanges.
 */
package com.galsaza.adapter;

import android.app.Activity;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.action.DevicePropertyApi;
import com.galsaza.model.DeviceItem;
import com.galsaza.view.dlg.DeviceListDialog;
import com.galsaza.view.dlg.DeviceSelectListener;
import com.galsaza.view.pagesmsccontent.MusicContentPager;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.fabriq.model.DeviceChoice;

import java.util.ArrayList;
import java.util.List;

// Applies the group changes picked in the device list dialog and stores the new name
final class GroupSelectionListener implements DeviceSelectListener {

    final SortViewAdapter parent;
    final DeviceListDialog dialog;
    final List devices;
    final DeviceItem device;

    GroupSelectionListener(SortViewAdapter p, DeviceListDialog dlg, List devs, DeviceItem dev) {
        super();
        parent = p;
        dialog = dlg;
        devices = devs;
        device = dev;
    }

    @Override
    public final void onDeviceSelected(List choices, String albumKey) {
        dialog.dismiss();
        // Set before any request is sent; SyncStatusPoller clears it when it finishes or times
        // out.
        MusicContentPager.syncing = true;
        ArrayList slaves = new ArrayList();
        ArrayList masters = new ArrayList();

        // Starts at index 1, so entry 0 is never compared. The two lists are matched by index, so
        // choices must be in the same order and at least as long.
        for (int i = 1; i < devices.size(); i++) {
            if (((DeviceChoice)devices.get(i)).isChecked() != ((DeviceChoice)choices.get(i)).isChecked()) {
                DeviceChoice choice = (DeviceChoice)choices.get(i);
                DeviceItem d = choice.getDevice();
                // A box newly ticked puts the device in masters, and one newly unticked puts it in
                // slaves; unchanged boxes are skipped.
                if (choice.isChecked())
                    masters.add(d);
                else
                    slaves.add(d);
            }
        }
        // No checkbox changed: only the name request is sent, with a loading view shown until the
        // callback hides it.
        if (slaves.isEmpty() && masters.isEmpty()) {
            String msg = parent.context.getString(R.string.pleasewait);
            WAApplication.instance.showLoading((Activity)parent.context, true, msg);
            DevicePropertyApi.setGroupName(device, albumKey, new SyncSuccessCallback(this, albumKey));
            return;
        } else {
            // The name request goes out first, and applyGroupChanges starts right away without
            // waiting for its reply.
            DevicePropertyApi.setGroupName(device, albumKey, new SyncFailureCallback(this, albumKey));
            SortViewAdapter.applyGroupChanges(parent, device, masters, slaves);
            return;
        }
    }
}

/*
 * Listener for an OkDialog about one device. Confirming dismisses the dialog and opens a wait
 * dialog whose answer UpgradeChoiceCallback handles; cancelling just dismisses it.
 */
package com.galsaza.adapter;

import android.app.Dialog;

import com.galsaza.action.wait.WaitDialogLauncher;
import com.galsaza.model.DeviceItem;
import com.galsaza.view.dlg.OkDialog;
import com.galsaza.view.dlg.OkDialogListener;

final class PowerDialogListener implements OkDialogListener {

    final SortViewAdapter parent;
    final DeviceItem device;
    final OkDialog dialog;

    PowerDialogListener(SortViewAdapter p, DeviceItem dev, OkDialog dlg) {
        super();
        parent = p;
        device = dev;
        dialog = dlg;
    }

    @Override
    public final void onConfirm(Dialog d) {
        d.dismiss();
        // UpgradeChoiceCallback reaches the adapter and the device through this listener's fields.
        WaitDialogLauncher.show(parent.context, device, new UpgradeChoiceCallback(this));
    }

    @Override
    public final void onCancel(Dialog d) {
        d.dismiss();
    }
}

/*
 * Both buttons run the same close: the dialog is dismissed, the activity finishes and it slides
 * out to the right with no enter animation.
 */
package com.galsaza.view.pagesdevconfig;

import android.app.Dialog;

import com.galsaza.OPURES.R;
import com.galsaza.view.dlg.OkDialogListener;

/**
 * The result dialog of the upgrade screen: either button closes the dialog and the screen.
 */
final class NewUpgradeResultListener implements OkDialogListener {
    final DeviceNewUpgradeActivity activity;

    NewUpgradeResultListener(DeviceNewUpgradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm(Dialog d) {
        d.dismiss();
        close();
    }

    @Override
    public final void onCancel(Dialog d) {
        d.dismiss();
        close();
    }

    private void close() {
        // overridePendingTransition is called right after finish so the exit animation applies to
        // this close.
        activity.finish();
        activity.overridePendingTransition(0, R.anim.push_right_out);
    }
}

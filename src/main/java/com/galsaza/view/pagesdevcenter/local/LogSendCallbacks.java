/*
 * Dialog callbacks for the send-log prompt: both choices first dismiss the owner's dialog, and
 * only onOption then passes the prepared LogReport to LocalDeviceFragment.sendReport.
 */
package com.galsaza.view.pagesdevcenter.local;

import com.galsaza.action.log.LogReport;
import com.galsaza.view.dlg.MessageDialogCallback;

final class LogSendCallbacks
        implements MessageDialogCallback {
    final LogReport report;
    final LocalDeviceFragment owner;

    LogSendCallbacks(LocalDeviceFragment owner, LogReport logReport) {
        super();
        this.owner = owner;
        report = logReport;
    }

    @Override
    public final void onCancel() {
        owner.dialog.dismiss();
    }

    @Override
    public final void onOption() {
        owner.dialog.dismiss();
        LocalDeviceFragment.sendReport(owner, report);
    }
}

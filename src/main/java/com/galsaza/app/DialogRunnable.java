/*
 * Shows the ErrorDialogThread owner's message unless a throttled dialog was shown in the last 2000
 * ms, using timestamps kept on WAApplication; last shown at 10000 and now 11500 means it is
 * skipped.
 */
package com.galsaza.app;

import com.galsaza.view.dlg.MessageDialog;

final class DialogRunnable implements Runnable {

    DialogRunnable(ErrorDialogThread owner) {
        this.owner = owner;
    }

    final ErrorDialogThread owner;
    @Override
    public final void run() {
        owner.app.nowMillis = System.currentTimeMillis();
        if (owner.app.nowMillis - owner.app.lastDialogShownTime > 2000) {
            owner.app.lastDialogShownTime = System.currentTimeMillis();
            MessageDialog.create(owner.message).show();
        }
    }

}

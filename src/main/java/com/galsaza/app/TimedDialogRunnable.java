/*
 * Applies the same 2000 ms throttle as the main-thread branch of showTimedDialog, to the message
 * and gravity carried by a MessageDialogThread owner; nowMillis and lastDialogShownTime live on
 * WAApplication and are shared.
 */
package com.galsaza.app;

import com.galsaza.view.dlg.MessageDialog;

final class TimedDialogRunnable implements Runnable {

    TimedDialogRunnable(MessageDialogThread owner) {
        this.owner = owner;
    }

    final MessageDialogThread owner;
    @Override
    public final void run() {
        owner.app.nowMillis = System.currentTimeMillis();
        if (owner.app.nowMillis - owner.app.lastDialogShownTime > 2000) {
            owner.app.lastDialogShownTime = System.currentTimeMillis();
            MessageDialog.create(owner.message, owner.gravity).show();
        }
    }

}

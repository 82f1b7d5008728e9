/*
 * The openQueue flag picks the callback: true calls onOpenQueue and false calls onClearQueue. When
 * a listener is set, the dialog isn't dismissed here, so closing it is up to the listener; with no
 * listener, a tap only closes the menu.
 */
package com.galsaza.view.dlg;

import android.view.View;

/**
 * One item of a MoreMenuDialog: tells the dialog's listener, or closes the dialog when it has none.
 */
final class MoreMenuItemListener implements View.OnClickListener {
    final MoreMenuDialog dialog;
    final boolean openQueue;

    MoreMenuItemListener(MoreMenuDialog dialog, boolean openQueue) {
        this.dialog = dialog;
        this.openQueue = openQueue;
    }

    @Override
    public final void onClick(View view) {
        MoreMenuListener listener = dialog.menuListener;
        if (listener == null) {
            dialog.dismiss();
        } else if (openQueue) {
            listener.onOpenQueue();
        } else {
            listener.onClearQueue();
        }
    }
}

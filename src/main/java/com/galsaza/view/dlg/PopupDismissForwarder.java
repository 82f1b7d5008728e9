package com.galsaza.view.dlg;

import android.content.DialogInterface;
import android.widget.PopupWindow;

/**
 * Passes a dialog's dismiss on to a PopupWindow.OnDismissListener, for screens that listen to a
 * search box as to a popup.
 */
final class PopupDismissForwarder implements DialogInterface.OnDismissListener {
    final PopupWindow.OnDismissListener listener;

    PopupDismissForwarder(PopupWindow.OnDismissListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (listener != null) {
            listener.onDismiss();
        }
    }
}

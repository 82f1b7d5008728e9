package com.galsaza.view.dlg;

import android.widget.PopupWindow;

/**
 * Passes the popup's dismiss of an OptionsDialog on to its OnDismissListener.
 */
final class OptionsDismissForwarder implements PopupWindow.OnDismissListener {
    final OnDismissListener listener;

    OptionsDismissForwarder(OnDismissListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDismiss() {
        if (listener != null) {
            listener.onDismiss();
        }
    }
}

/*
 * Passes a single-button tap, with its view, to the dialog's clickListener. Without one the tap is
 * ignored, and the dialog stays open.
 */
package com.galsaza.view.dlg;

import android.view.View;

final class MessageDialogClickForwarder implements View.OnClickListener {

    final MessageDialog2 dialog;

    MessageDialogClickForwarder(MessageDialog2 dialog2) {
        dialog = dialog2;
    }

    @Override
    public final void onClick(View view) {
        if (dialog.clickListener != null)
            dialog.clickListener.onClick(view);
    }
}

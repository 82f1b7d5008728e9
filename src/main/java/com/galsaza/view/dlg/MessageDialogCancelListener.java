/*
 * Passes a cancel-button tap to the callback's onCancel. Without a callback the tap is ignored,
 * and the dialog stays open either way.
 */
package com.galsaza.view.dlg;

import android.view.View;

final class MessageDialogCancelListener implements View.OnClickListener {

    final MessageDialog2 dialog;

    MessageDialogCancelListener(MessageDialog2 dialog2) {
        dialog = dialog2;
    }

    @Override
    public final void onClick(View view) {
        if (dialog.callback != null)
            dialog.callback.onCancel();
    }
}

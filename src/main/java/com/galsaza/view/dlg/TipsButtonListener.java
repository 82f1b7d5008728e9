package com.galsaza.view.dlg;

import android.view.View;

/**
 * Cancel or confirm button of a TipsDialog: hands the click to the dialog's listener, or closes
 * the dialog when it has none.
 */
final class TipsButtonListener implements View.OnClickListener {
    final TipsDialog dialog;
    final boolean confirm;

    TipsButtonListener(TipsDialog dialog, boolean confirm) {
        this.dialog = dialog;
        this.confirm = confirm;
    }

    @Override
    public final void onClick(View view) {
        if (dialog.listener == null) {
            dialog.dismiss();
        } else if (confirm) {
            dialog.listener.onConfirm(dialog);
        } else {
            dialog.listener.onCancel(dialog);
        }
    }
}

package com.galsaza.view.dlg;

import android.view.View;

/**
 * Cancel or confirm button of a PasswordDialog: hands the click (and the typed password) to the
 * dialog's callback, or closes the dialog when it has none.
 */
final class PasswordButtonListener implements View.OnClickListener {
    final PasswordDialog dialog;
    final boolean confirm;

    PasswordButtonListener(PasswordDialog dialog, boolean confirm) {
        this.dialog = dialog;
        this.confirm = confirm;
    }

    @Override
    public final void onClick(View view) {
        if (dialog.callback == null) {
            dialog.dismiss();
        } else if (confirm) {
            dialog.callback.onConfirm(dialog.passwordEdit.getText().toString());
        } else {
            dialog.callback.onCancel();
        }
    }
}

package com.galsaza.view.dlg;

import android.view.View;

/**
 * A button of a PromptDialog: cancel, reset or confirm (with the typed password) go to the
 * dialog's listener, or close the dialog when it has none.
 */
final class PromptButtonListener implements View.OnClickListener {
    static final int CANCEL = 0;
    static final int RESET = 1;
    static final int CONFIRM = 2;

    final PromptDialog dialog;
    final int which;

    PromptButtonListener(PromptDialog dialog, int which) {
        this.dialog = dialog;
        this.which = which;
    }

    @Override
    public final void onClick(View view) {
        if (dialog.listener == null) {
            dialog.dismiss();
        } else if (which == CONFIRM) {
            dialog.listener.onInput(dialog, dialog.passwordEdit.getText().toString());
        } else if (which == RESET) {
            dialog.listener.onReset(dialog);
        } else {
            dialog.listener.onCancel(dialog);
        }
    }
}

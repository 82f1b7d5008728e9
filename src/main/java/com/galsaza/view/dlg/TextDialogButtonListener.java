package com.galsaza.view.dlg;

import android.view.View;

/**
 * Cancel or confirm button of a TextDialog: hands the click (and the text) to the dialog's
 * listener, or closes the dialog when it has none.
 */
final class TextDialogButtonListener implements View.OnClickListener {
    final TextDialog dialog;
    final boolean confirm;

    TextDialogButtonListener(TextDialog dialog, boolean confirm) {
        this.dialog = dialog;
        this.confirm = confirm;
    }

    @Override
    public final void onClick(View view) {
        if (dialog.listener == null) {
            dialog.dismiss();
        } else if (confirm) {
            dialog.listener.onInput(dialog, dialog.textEdit.getText().toString());
        } else {
            dialog.listener.onCancel(dialog);
        }
    }
}

/*
 * Not a Dialog itself: it wraps an OkNewDialog made in the constructor and forwards calls to it.
 * setMessage and setContentText do the same thing, each replacing the text through setAlias. The
 * listener is written straight into the dialog's field.
 */
package com.galsaza.view.dlg;

import android.content.Context;

/**
 * The question the download pages ask before a delete or a preset overwrite: an OkNewDialog with
 * the message as its text; the listener gets the dialog and dismisses it.
 */
public final class LoadingDialog2 {
    final OkNewDialog dialog;

    public LoadingDialog2(Context context) {
        dialog = new OkNewDialog(context);
    }

    public void setMessage(String message) {
        dialog.setAlias(message);
    }

    public void setContentText(String text) {
        dialog.setAlias(text);
    }

    public void setOnConfirmListener(ConfirmListener listener) {
        dialog.listener = listener;
    }

    public void show() {
        dialog.show();
    }
}

package com.galsaza.view.dlg;

import android.app.Dialog;

/**
 * PromptDialog callbacks: the password the user confirmed, cancel, or reset (no password); dlg is
 * the dialog, so the listener can dismiss it.
 */
public interface PasswordInputListener {
    void onInput(Dialog dlg, String input);

    void onCancel(Dialog dlg);

    void onReset(Dialog dlg);
}

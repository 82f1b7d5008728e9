package com.galsaza.view.dlg;

/**
 * Buttons of a PasswordDialog: confirm gets the typed password; the callback closes the dialog.
 */
public interface PasswordDialogCallback {
    void onCancel();

    void onConfirm(String password);
}

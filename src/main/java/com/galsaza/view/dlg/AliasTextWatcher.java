/*
 * Only afterTextChanged does anything; it reads confirmView straight from the dialog and sets it
 * from the whole text after each edit.
 */
package com.galsaza.view.dlg;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Enables the alias editor's confirm button only while the field holds more than blanks.
 */
final class AliasTextWatcher implements TextWatcher {
    final AliasEditDialog dialog;

    AliasTextWatcher(AliasEditDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Example: "  " trims to length 0 and disables the button, while " a" enables it. This
        // runs only on edits, not when the watcher is attached.
        dialog.confirmView.setEnabled(s.toString().trim().length() > 0);
    }
}

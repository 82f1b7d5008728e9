/*
 * Takes no arguments, so the listener learns only that the dialog closed.
 */
package com.galsaza.view.dlg;

/**
 * Told when an OptionsDialog closes.
 */
public interface OnDismissListener {
    void onDismiss();
}

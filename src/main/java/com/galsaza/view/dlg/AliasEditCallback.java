/*
 * A single-method callback; InputDialogListener adapts it to onConfirm.
 */
package com.galsaza.view.dlg;

/**
 * Gets the alias that the user confirmed in an AliasEditDialog (already checked and trimmed).
 */
public interface AliasEditCallback {
    void onAliasConfirmed(AliasEditDialog dialog, String alias);
}

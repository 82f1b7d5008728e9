/*
 * The default onAliasConfirmed forwards to onConfirm, so implementers only write onConfirm.
 */
package com.galsaza.view.dlg;

import android.app.Dialog;

/**
 * Gets the text that the user confirmed in an input dialog (AliasEditDialog): the folder names of
 * my music.
 */
public interface InputDialogListener extends AliasEditCallback {
	void onConfirm(Dialog sender, String text);

	@Override
	default void onAliasConfirmed(AliasEditDialog dialog, String alias) {
		onConfirm(dialog, alias);
	}
}

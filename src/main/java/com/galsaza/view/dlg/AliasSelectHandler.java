/*
 * Messages other than 0 are ignored. The name is read from the dialog when the message is handled,
 * so it is the last one written before then.
 */
package com.galsaza.view.dlg;

import android.os.Handler;
import android.os.Message;

/**
 * Message 0 of an AliasDialog: hands the picked name to its listener and closes the dialog.
 */
final class AliasSelectHandler extends Handler {
	final AliasDialog dialog;

	AliasSelectHandler(AliasDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 0) {
			if (dialog.itemSelectListener != null) {
				dialog.itemSelectListener.onItemSelected(dialog.selectedAlias);
			}
			// Dismisses even with no listener, so a pick always closes the dialog.
			dialog.dismiss();
		}
	}
}

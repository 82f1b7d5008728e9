/*
 * Shared click handler for InputDialog's two buttons, dispatching by which button was tapped.
 */
package com.galsaza.view.dlg;

import android.view.View;

final class InputDialogClickListener implements View.OnClickListener {
	final InputDialog owner;

	InputDialogClickListener(InputDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		// Hides the keyboard before either branch, even when no callback runs.
		InputDialog.hideSoftInput(owner.inputEdit);

		if(view == owner.cancelButton) {
			// Cancel uses cancelCallback if set, else callback; with neither, the dialog stays
			// open.
			InputDialogCallback cancel = owner.cancelCallback != null ? owner.cancelCallback : owner.callback;
			if(cancel != null) {
				cancel.onCancel();
				owner.dismiss();
			}
		} else if(view == owner.confirmButton &&
              owner.callback != null) {
			owner.callback.onConfirm(owner.inputEdit.getText().toString());
			owner.dismiss();
		}
	}
}

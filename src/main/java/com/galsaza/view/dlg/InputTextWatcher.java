/*
 * Forwards each text change in the input box to the dialog's textChangedListener, passing the
 * confirm button so the listener can adjust it.
 */
package com.galsaza.view.dlg;

import android.text.Editable;
import android.text.TextWatcher;

final class InputTextWatcher implements TextWatcher {
	final InputDialog owner;

	InputTextWatcher(InputDialog owner) {
		this.owner = owner;
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (owner.textChangedListener != null) {
			owner.textChangedListener.onTextChanged(s, owner.confirmButton);
		}
	}
}

package com.galsaza.view.pagesdevcenter.local;

import android.app.Dialog;
import android.view.View;

/**
 * The button of a one-button message: closes it.
 */
final class DialogDismissListener implements View.OnClickListener {
	final Dialog dialog;

	DialogDismissListener(Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		dialog.dismiss();
	}
}

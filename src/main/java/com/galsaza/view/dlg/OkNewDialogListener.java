/*
 * Confirm and cancel callbacks for OkNewDialog, each given the dialog.
 */
package com.galsaza.view.dlg;

import android.app.Dialog;

public interface OkNewDialogListener {
	public void onConfirm(Dialog dlg);
	
	public void onCancel(Dialog dlg);
}

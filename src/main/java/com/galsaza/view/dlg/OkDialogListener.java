/*
 * Confirm and cancel callbacks for OkDialog, each given the dialog.
 */
package com.galsaza.view.dlg;

import android.app.Dialog;

public interface OkDialogListener {
	public void onConfirm(Dialog dlg);
	
	public void onCancel(Dialog dlg);
}

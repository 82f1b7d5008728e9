/*
 * Confirm callback with the entered text, and cancel callback.
 */
package com.galsaza.view.dlg;

public interface InputDialogCallback {
	public void onConfirm(String s);
	public void onCancel();

}

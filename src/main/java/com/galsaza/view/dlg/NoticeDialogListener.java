package com.galsaza.view.dlg;

/**
 * Button callbacks for NoticeDialog. The dialog stays open unless the receiver closes it.
 */
public interface NoticeDialogListener {
	public void onConfirm();
	
	public void onCancel();
}

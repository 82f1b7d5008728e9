package com.galsaza.view.pagesdevcenter.local;

import android.app.Dialog;

import com.galsaza.view.dlg.OkDialogListener;

/**
 * The dialog with the opened ticket: either button closes it and leaves the feedback page.
 */
final class TicketDialogListener implements OkDialogListener {
	final LogFeedbackFragment fragment;

	TicketDialogListener(LogFeedbackFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onConfirm(Dialog dlg) {
		dlg.dismiss();
		fragment.close();
	}

	@Override
	public final void onCancel(Dialog dlg) {
		dlg.dismiss();
	}
}

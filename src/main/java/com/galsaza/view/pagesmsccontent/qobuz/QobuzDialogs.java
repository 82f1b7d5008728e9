/*
 * Keeps at most one of its message dialogs showing through one static field. Each show method
 * first dismisses a dialog that is still showing, then builds and shows a new MessageDialog2. One
 * variant has a single button and a click listener; the other has two buttons and a
 * MessageDialogCallback.
 */
package com.galsaza.view.pagesmsccontent.qobuz;

import android.content.Context;
import android.view.View;

import com.galsaza.OPURES.R;
import com.galsaza.view.dlg.MessageDialog2;
import com.galsaza.view.dlg.MessageDialogCallback;

public final class QobuzDialogs {

	/**
	 * Shared by every caller, so showing a dialog from one page closes the one another page
	 * opened.
	 */
	private static MessageDialog2 dialog;

	/**
	 * Does nothing when no dialog is showing. A dialog already closed some other way keeps its
	 * reference until the next show call replaces it.
	 */
	public static void dismissDialog() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
			dialog = null;
		}
	}

	public static void showDialog(Context context, String title, String message,
			String buttonText, View.OnClickListener onclicklistener) {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
			dialog = null;
		}
		dialog = new MessageDialog2(context, R.style.dialog_tran);
		dialog.show();
		dialog.setTitle(title);
		dialog.setMessage(message);
		dialog.setSingleButtonText(buttonText);
		dialog.setTwoButtonMode(false);
		// Outside touches and cancelling are both switched off, which leaves the button as the way
		// to close this dialog.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		dialog.setClickListener(new ClickListenerForwarder(onclicklistener));
	}

	/**
	 * Presses go through DialogCallbackForwarder, so messagedialogcallback may be null.
	 */
	public static void showDialogWithCallback(Context context, String title,
			String message, String cancelText, String optionText, MessageDialogCallback messagedialogcallback) {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
			dialog = null;
		}
		dialog = new MessageDialog2(context, R.style.dialog_tran);
		dialog.show();
		dialog.setTitle(title);
		dialog.setMessage(message);
		dialog.setCancelText(cancelText);
		dialog.setOptionText(optionText);
		dialog.setTwoButtonMode(true);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCallback(new DialogCallbackForwarder(messagedialogcallback));
	}
}

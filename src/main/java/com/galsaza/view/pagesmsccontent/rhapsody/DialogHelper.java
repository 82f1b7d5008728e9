/*
 * Keeps at most one MessageDialog2 open across the Rhapsody pages through a single shared object.
 * Both public paths go through show, which dismisses any dialog already held, makes a new one,
 * shows it, and sets its title and message. The caller then adds its own buttons and listener or
 * callback to the dialog that show stored.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.content.Context;
import android.view.View;

import com.galsaza.OPURES.R;
import com.galsaza.view.dlg.MessageDialog2;
import com.galsaza.view.dlg.MessageDialogCallback;

/**
 * The one message dialog that a Rhapsody page shows at a time: an alert with one button (the
 * sign-in page's hints) or a question with two (delete a playlist); a new one closes the one
 * before. The pages reach it as instance or dialog.
 */
final class DialogHelper {
	static final DialogHelper instance = new DialogHelper();
	/**
	 * A second name for the same object, so instance and dialog always share one state.
	 */
	static final DialogHelper dialog = instance;
	private MessageDialog2 shown;

	private DialogHelper() {
	}

	void showAlert(Context context, String title, String message, String button, View.OnClickListener listener) {
		show(context, title, message);
		shown.setSingleButtonText(button);
		shown.setClickListener(listener);
	}

	void showMessageDialog(Context context, String title, String message, String cancel, String option,
			MessageDialogCallback callback) {
		show(context, title, message);
		shown.setCancelText(cancel);
		shown.setOptionText(option);
		shown.setTwoButtonMode(true);
		shown.setCallback(callback);
	}

	private void show(Context context, String title, String message) {
		dismiss();
		shown = new MessageDialog2(context, R.style.CustomDialog);
		shown.show();
		shown.setTitle(title);
		shown.setMessage(message);
		shown.setCanceledOnTouchOutside(false);
	}

	void dismissAlert() {
		dismiss();
	}

	void dismiss() {
		if (shown != null && shown.isShowing()) {
			shown.dismiss();
		}
		// Cleared even when the dialog was already closed, so a later dismiss does nothing.
		shown = null;
	}
}

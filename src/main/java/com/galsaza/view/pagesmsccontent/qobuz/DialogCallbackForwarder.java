/*
 * Wraps a MessageDialogCallback so that the two-button dialog accepts a null callback. Cancel and
 * option presses reach the delegate only when one was supplied.
 */
package com.galsaza.view.pagesmsccontent.qobuz;

import com.galsaza.view.dlg.MessageDialogCallback;

final class DialogCallbackForwarder implements MessageDialogCallback {

	final MessageDialogCallback delegate;

	DialogCallbackForwarder(MessageDialogCallback callback) {
		delegate = callback;
	}

	@Override
	public void onCancel() {
		if (delegate != null)
			delegate.onCancel();
	}

	@Override
	public void onOption() {
		if (delegate != null)
			delegate.onOption();
	}
}

package com.galsaza.view.pagesdevcenter.local;

import android.os.Handler;
import android.os.Message;

import com.galsaza.OPURES.R;
import com.galsaza.action.log.core.LogController;

/**
 * The end of the variant form's send: 1 clears the form and says it is sent; -2 keeps the report
 * in the log folder for LogUploader to send later and says it failed.
 */
final class LocalFeedbackHandler extends Handler {
	final LocalDeviceFragment owner;

	LocalFeedbackHandler(LocalDeviceFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void handleMessage(Message message) {
		if (owner.getActivity() == null) {
			return;
		}
		if (message.what == 1) {
			owner.subjectView.setText("");
			owner.descriptionView.setText("");
			owner.contactView.setText("");
			post(new DelayedNameUpdateTask(owner, owner.resources.getString(R.string.feedback_txt_011)));
		} else if (message.what == -2) {
			LogController.submit(owner.pendingReport);
			post(new DelayedNameUpdateTask(owner, owner.resources.getString(R.string.feedback_txt_012)));
		}
	}
}

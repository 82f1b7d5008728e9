/*
 * Handles LogFeedbackFragment's result messages on the Looper this handler is bound to. It first
 * hides the loading indicator, then acts on message.what, and at the end resets the fragment's
 * flags and form whatever the outcome. The codes are -2 (hand a report to LogController and leave
 * the screen), -1 (failure toast) and 1 (open-ticket dialog, or a failure toast on an empty
 * reply).
 */
package com.galsaza.view.pagesdevcenter.local;

import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.widget.Toast;

import com.galsaza.OPURES.R;
import com.galsaza.action.log.core.LogController;
import com.galsaza.action.log.LogReport;
import com.galsaza.app.WAApplication;

final class FeedbackResultHandler extends Handler {
	final LogFeedbackFragment owner;

	FeedbackResultHandler(LogFeedbackFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void handleMessage(Message message) {
		super.handleMessage(message);
		WAApplication.instance.showLoading(
				this.owner.getActivity(), false, null);

		switch (message.what) {
		case -2:
			// The form fields still hold the user's text here, because they are cleared only after
			// the switch.
			LogReport report = new LogReport();
			report.subject = this.owner.subjectEdit.getText().toString();
			report.email = this.owner.emailEdit.getText().toString();
			report.description = this.owner.descriptionEdit.getText()
					.toString();

			LogController.clearPending();
			LogController.submit(report);

			// finishActivity decides between closing the whole activity and popping just this
			// fragment. getActivity is null-checked because the fragment may already be detached.
			if (owner.finishActivity) {
				if (owner.getActivity() != null) {
					owner.getActivity().finish();
				}
			} else {
				FragmentActivity activity = this.owner.getActivity();
				if (activity != null && activity.getSupportFragmentManager() != null) {
					activity.getSupportFragmentManager().popBackStack();
				}
			}
			break;
		case -1:
			String failMsg = WAApplication.instance.getResources().getString(
					R.string.feedback_txt_012);
			Toast.makeText(this.owner.getActivity(), failMsg,
					Toast.LENGTH_SHORT).show();
			break;
		case 1:
			// An empty server reply counts as a failure. A non-empty one marks the ticket as
			// opened and is shown in the dialog.
			if (!TextUtils.isEmpty(this.owner.responseText)) {
				this.owner.ticketOpened = true;
				LogFeedbackFragment.showOpenTicketDialog(this.owner,
						this.owner.responseText);
			} else {
				String failMsg2 = WAApplication.instance.getResources()
						.getString(R.string.feedback_txt_012);
				Toast.makeText(this.owner.getActivity(), failMsg2,
						Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			break;
		}
		
		// Runs for every code, default included, so the next attempt starts with cleared flags, an
		// empty responseText and empty fields.
		owner.logsCollected = false;
		owner.requestSent = false;
		owner.responseText = "";
		owner.subjectEdit.setText("");
		owner.emailEdit.setText("");
		owner.descriptionEdit.setText("");
	}
}

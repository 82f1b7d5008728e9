package com.galsaza.view.pagesdevcenter.local;

import android.view.View;

import com.galsaza.OPURES.R;

/**
 * Clicks on the send-debug-log page: back leaves it, submit sends the report with the logs.
 */
final class LogFeedbackClickListener implements View.OnClickListener {
	final LogFeedbackFragment fragment;

	LogFeedbackClickListener(LogFeedbackFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		if (view.getId() == R.id.btn_submit) {
			fragment.sendFeedback();
		} else {
			fragment.close();
		}
	}
}

/*
 * Turns result codes from SubmitRequestCallback into a short toast: -1 shows feedback_txt_012 and
 * 1 shows feedback_txt_011.
 */
package com.galsaza.view.pagesdevcenter.local;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;

final class SubmitResultHandler extends Handler {
	final SubmitRequestFragment owner;

	SubmitResultHandler(SubmitRequestFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void handleMessage(Message message) {
		super.handleMessage(message);
		// Any other code keeps this empty string, so a toast with no text is still shown.
		String feedback = "";

		switch (message.what) {
		case -1:
			feedback = WAApplication.instance
					.getString(R.string.feedback_txt_012);
			break;
		case 1:
			feedback = WAApplication.instance
					.getString(R.string.feedback_txt_011);
			break;
		default:
			break;
		}

		Toast.makeText(this.owner.getActivity(), feedback,
				Toast.LENGTH_SHORT).show();
	}
}

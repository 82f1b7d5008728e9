/*
 * Reports the append made straight after the queue read, when the picked track was not in the
 * queue or the queue was empty. It hides the loading indicator and shows the success or the
 * failure message.
 */
package com.galsaza.view.pagesmsccontent.qobuz;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.service.callback.ServiceCallback;

import java.util.Map;

final class TrackAppendResultCallback implements ServiceCallback {

	final TrackAppendCallback parent;

	TrackAppendResultCallback(TrackAppendCallback callback) {
		parent = callback;
	}

	@Override
	public void onFailure(Throwable throwable) {
		WAApplication.instance.showLoading(parent.fragment.getActivity(), false, null);
		WAApplication.instance
				.showMessage(parent.fragment.getActivity(), parent.fragment.resources
						.getString(R.string.txt_msg_append_failed));
	}

	@Override
	public void onSuccess(Map map) {
		WAApplication.instance.showLoading(parent.fragment.getActivity(), false, null);
		WAApplication.instance
				.showMessage(parent.fragment.getActivity(), parent.fragment.resources
						.getString(R.string.txt_msg_append_success));
	}
}

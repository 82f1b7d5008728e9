/*
 * Last step of play-next on the path through playQueueItem. It hides the loading indicator and
 * shows the success or the failure message for the append.
 */
package com.galsaza.view.pagesmsccontent.qobuz;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.service.callback.ServiceCallback;

import java.util.Map;

final class TrackAppendNestedResultCallback implements ServiceCallback {

	final TrackAppendNestedCallback parent;

	TrackAppendNestedResultCallback(TrackAppendNestedCallback callback) {
		parent = callback;
	}

	@Override
	public void onFailure(Throwable throwable) {
		// These calls are made inside the callback itself, not posted to mainHandler as
		// TrackAppendFailedTask does.
		WAApplication.instance.showLoading(parent.parent.fragment.getActivity(), false, null);
		WAApplication.instance
				.showMessage(parent.parent.fragment.getActivity(), parent.parent.fragment.resources
						.getString(R.string.txt_msg_append_failed));
	}

	@Override
	public void onSuccess(Map map) {
		WAApplication.instance.showLoading(parent.parent.fragment.getActivity(), false, null);
		WAApplication.instance
				.showMessage(parent.parent.fragment.getActivity(), parent.parent.fragment.resources
						.getString(R.string.txt_msg_append_success));
	}
}

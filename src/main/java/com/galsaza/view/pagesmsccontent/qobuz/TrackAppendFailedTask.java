/*
 * Runs on mainHandler when playQueueItem fails in TrackAppendNestedCallback. It hides the loading
 * indicator and shows the append-failed message, and the track is not appended.
 */
package com.galsaza.view.pagesmsccontent.qobuz;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;

final class TrackAppendFailedTask implements Runnable {

	final TrackAppendNestedCallback parent;

	TrackAppendFailedTask(TrackAppendNestedCallback callback) {
		parent = callback;
	}

	@Override
	public void run() {
		WAApplication.instance.showLoading(parent.parent.fragment.getActivity(), false, null);
		WAApplication.instance
				.showMessage(parent.parent.fragment.getActivity(), parent.parent.fragment.resources
						.getString(R.string.txt_msg_append_failed));
	}
}

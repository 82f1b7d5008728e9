/*
 * Runs on mainHandler after the queue could not be read for play-next. It hides the loading
 * indicator and shows the append-failed message.
 */
package com.galsaza.view.pagesmsccontent.qobuz;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;

final class TrackAppendErrorTask implements Runnable {

	final TrackAppendCallback parent;

	TrackAppendErrorTask(TrackAppendCallback callback) {
		parent = callback;
	}

	@Override
	public void run() {
		WAApplication.instance.showLoading(parent.fragment.getActivity(), false, null);
		WAApplication.instance
				.showMessage(parent.fragment.getActivity(), parent.fragment.resources
						.getString(R.string.txt_msg_append_failed));
	}
}

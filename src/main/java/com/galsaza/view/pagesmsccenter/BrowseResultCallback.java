/*
 * Receives the outcome of a queue browse for CurrPlayListActivity. Either way it drops all pending
 * callbacks and messages on the activity's handler and hides the loading indicator; a result is
 * then posted to that handler as a PlaylistUpdater, which rebuilds the song list.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.app.WAApplication;
import com.galsaza.service.QueueCallback;

import org.teleal.cling.support.c.a.a.a.c;

final class BrowseResultCallback implements QueueCallback {
	final CurrPlayListActivity	activity;

	BrowseResultCallback(CurrPlayListActivity playListActivity) {
		this.activity = playListActivity;
	}

	@Override
	public final void onError(Throwable error) {
		this.activity.handler.removeCallbacksAndMessages(null);
		WAApplication.instance.showLoading(this.activity, false, null);
	}

	@Override
	public final void onResult(c result) {
		this.activity.handler.removeCallbacksAndMessages(null);
		WAApplication.instance.showLoading(this.activity, false, null);
		this.activity.handler.post(new PlaylistUpdater(this, result));
	}
}

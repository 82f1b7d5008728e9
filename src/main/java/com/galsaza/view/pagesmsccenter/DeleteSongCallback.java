/*
 * Receives the device's answer to deleting one song from CurrPlayListActivity's queue. Failure
 * hides the loading indicator and shows a failure message directly; success posts a
 * DeleteSongFinisher to the activity's handler to update the list there.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;
import com.galsaza.service.callback.ServiceCallback;

import java.util.Map;

final class DeleteSongCallback implements ServiceCallback {
	final CurrPlayListActivity	activity;
	/**
	 * Index of the deleted song in the activity's songs list.
	 */
	final int					position;

	DeleteSongCallback(CurrPlayListActivity playListActivity, int songPosition) {
		this.activity = playListActivity;
		this.position = songPosition;
	}

	@Override
	public final void onError(Throwable error) {
		WAApplication.instance.showLoading(this.activity, false, null);
		String message = this.activity.getString(R.string.txt_msg_delete_song_failed);
		WAApplication.instance.showMessage(this.activity, message);
	}

	@Override
	public final void onSuccess(Map result) {
		this.activity.handler.post(new DeleteSongFinisher(this));
	}
}

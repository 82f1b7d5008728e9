/*
 * Second step of play-next when the picked track is already in the queue. Once playQueueItem
 * succeeds, it appends the track and reports through TrackAppendNestedResultCallback; a failure is
 * posted to mainHandler as TrackAppendFailedTask.
 */
package com.galsaza.view.pagesmsccontent.qobuz;

import com.galsaza.service.PlaybackService;
import com.galsaza.service.callback.ServiceCallback;

import java.util.Map;

final class TrackAppendNestedCallback implements ServiceCallback {

	final TrackAppendCallback parent;

	TrackAppendNestedCallback(TrackAppendCallback callback) {
		parent = callback;
	}

	@Override
	public void onFailure(Throwable throwable) {
		parent.fragment.mainHandler.post(new TrackAppendFailedTask(this));
	}

	@Override
	public void onSuccess(Map map) {
		PlaybackService.appendTrack(parent.fragment.trackList, parent.track,
				new TrackAppendNestedResultCallback(this));
	}
}

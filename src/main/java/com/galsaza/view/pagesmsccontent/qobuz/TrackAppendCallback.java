/*
 * Takes the speaker's queue, read for play-next, and decides what to do with the picked track. It
 * copies the queue into the fragment's playlist, then searches that list for the track. If the
 * track is found, it calls playQueueItem with its position and appends the track once that call
 * succeeds (TrackAppendNestedCallback). If it is not found, the track is appended at once with
 * TrackAppendResultCallback.
 */
package com.galsaza.view.pagesmsccontent.qobuz;

import com.galsaza.model.MusicTrack2;
import com.galsaza.service.PlaybackService;
import com.galsaza.service.QueueCallback;

import java.util.Iterator;

import org.teleal.cling.support.c.a.a.a.c;

final class TrackAppendCallback implements QueueCallback {

	final MusicTrack2 track;
	final QobuzFragment fragment;

	TrackAppendCallback(QobuzFragment qobuzfragment, MusicTrack2 musictrack2) {
		fragment = qobuzfragment;
		track = musictrack2;
	}

	@Override
	public void onFailure(Throwable throwable) {
		// A failed queue read is posted to mainHandler, so the error message appears on the
		// fragment's thread.
		fragment.mainHandler.post(new TrackAppendErrorTask(this));
	}

	@Override
	public void onSuccess(c queue) {
		boolean found = true;
		if (fragment.playlist != null)
			fragment.playlist.clear();
		// Each entry of queue.a is copied in order, so playlist positions match queue positions.
		for (int i = 0; i < queue.a.size(); i++) {
			MusicTrack2 item = queue.a.get(i);
			fragment.playlist.add(item);
		}
		if (fragment.playlist != null && fragment.playlist.size() > 0) {
			Iterator iterator = fragment.playlist.iterator();
			// Positions count from 1, so a match at the third entry gives 3 and playQueueItem(3,
			// 3, ...) is called.
			int position = 1;
			for (;;) {
				if (!iterator.hasNext()) {
					found = false;
					break;
				}
				MusicTrack2 queued = (MusicTrack2) iterator.next();
				// A match needs equal uri and title plus either the same album or the same artist.
				// For example, the same uri, title and artist with another album still matches.
				if (queued.uri.equals(track.uri)
						&& queued.title.equals(track.title)
						&& (queued.album.equals(track.album) || queued.artist
								.equals(track.artist)))
					break;
				position++;
			}
			// When the playlist is empty the outer else appends the track instead.
			if (!found)
				PlaybackService.appendTrack(fragment.trackList, track,
						new TrackAppendResultCallback(this));
			else
				PlaybackService.playQueueItem(position, position, new TrackAppendNestedCallback(this));
		} else {
			PlaybackService.appendTrack(fragment.trackList, track,
					new TrackAppendResultCallback(this));
		}
	}
}

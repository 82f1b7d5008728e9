/*
 * Sends a play request to the speaker through PlaybackService, starting at request.trackIndex. The
 * request's name, source, address and cover go into fields b, c, d and e of a fresh a_2.
 */
package com.galsaza.view.pagesmsccontent.playlist;

import com.galsaza.model.MusicTrack2;
import com.galsaza.model.PlayRequest;
import com.galsaza.service.PlaybackService;

import org.teleal.cling.support.c.a.a.d.a_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays a PlayRequest on the active speaker: a queue of its name, source, list address and cover,
 * holding its tracks (none when it has no list), from trackIndex.
 */
public final class PlaylistRequestSender {
	public void send(PlayRequest request) {
		a_2 queue = new a_2();
		queue.b = request.queueName;
		queue.c = request.sourceName;
		queue.d = request.url;
		queue.e = request.coverUrl;
		// A null track list becomes an empty one, so the service always gets a list.
		List<MusicTrack2> tracks = request.tracks == null ? new ArrayList<MusicTrack2>() : request.tracks;
		PlaybackService.play(queue, tracks, request.trackIndex);
	}
}

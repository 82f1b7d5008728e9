/*
 * toTrack passes straight to toMusicTrack, which copies a program's fields into a new track.
 */
package com.galsaza.model.qingting;

import com.galsaza.model.MusicTrack2;

/**
 * A program as the service lists it, and its conversion to the track that the speaker plays.
 */
public class SongConverter extends SongItem {

	public static MusicTrack2 toTrack(SongConverter item) {
		return toMusicTrack(item);
	}

	public static MusicTrack2 toMusicTrack(SongItem item) {
		MusicTrack2 track = new MusicTrack2();
		track.id = item.id;
		// trackId is unboxed here, so it must not be null; it starts at 0.
		track.trackId = item.trackId.longValue();
		track.title = item.title;
		track.artist = item.artist;
		track.album = item.album;
		track.creator = item.creator;
		track.duration = item.duration;
		// The one cover url fills both coverUrl and albumArtUri.
		track.coverUrl = item.coverUrl;
		track.albumArtUri = item.coverUrl;
		track.playUri = item.playUrl;
		// Every converted program gets the same source name.
		track.sourceName = "Qingtingfm";
		return track;
	}
}

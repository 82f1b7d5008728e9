/*
 * Builds a track from a search entry and its own stream url.
 */
package com.galsaza.model.qingting.album;

import com.galsaza.model.MusicTrack2;

/**
 * A live channel found by a search, played at once as a radio stream.
 */
public class AlbumConverter extends AlbumItem {
	public String playUrl = "";

	public static MusicTrack2 toMusicTrack(AlbumConverter item) {
		MusicTrack2 track = new MusicTrack2();
		// The numeric id becomes a string, so 42 gives "42".
		track.id = String.valueOf(item.id);
		track.title = item.title;
		// The channel's title also fills artist, album and creator, since this entry has no
		// separate values for them; duration is not set.
		track.artist = item.title;
		track.album = item.title;
		track.creator = item.title;
		track.coverUrl = item.coverUrl;
		track.albumArtUri = item.coverUrl;
		track.playUri = item.playUrl;
		track.sourceName = "Qingtingfm";
		return track;
	}
}

/*
 * toMusicTrack(TrackItem) only forwards to toTrack, which ends in SongConverter's
 * toMusicTrack(SongItem), so the call does not recurse.
 */
package com.galsaza.model.qingting;

import com.galsaza.model.MusicTrack2;

/**
 * A program of an album's track list, under the name the album page converts it by.
 */
public class TrackItem extends SongConverter {

	public static MusicTrack2 toMusicTrack(TrackItem item) {
		return toTrack(item);
	}
}

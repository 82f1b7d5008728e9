/*
 * Adds one named entry point over the inherited program model.
 */
package com.galsaza.model.radio;

import com.galsaza.model.MusicTrack2;

/**
 * A program as PlaybackController reads it from a reply: every name that the pages cast a program
 * to (qingting SongItem, SongConverter, TrackItem, radio SongItem) holds for it.
 */
public class SongConverter extends SongItem {

	/**
	 * Delegates to the inherited static toMusicTrack and passes the item unchanged.
	 */
	public static MusicTrack2 toTrack(SongConverter item) {
		return toMusicTrack(item);
	}
}

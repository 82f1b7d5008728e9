/*
 * Extends the media entry with two fields; duration starts at zero.
 */
package com.galsaza.model.media;

/**
 * A song of a media list: its artist and length (ms); its album is the entry's.
 */
public class SongItem extends MediaItem {
	public String artist = "";
	public long duration = 0;
}

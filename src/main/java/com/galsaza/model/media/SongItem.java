package com.galsaza.model.media;

/**
 * A song of a media list: its album, artist and length (ms).
 */
public class SongItem extends MediaItem {
	public String album = "";
	public String artist = "";
	public long duration = 0;
}

package com.galsaza.model.media;

/**
 * An entry of a media list (a song, a station): its id, its title and the line shown under it.
 */
public class MediaItem {
	public String id = "";
	public String title = "";
	public String subtitle = "";
}

/*
 * Base of the search entry types; every field starts as 0, an empty string or an empty map.
 */
package com.galsaza.model.qingting.album;

import java.util.HashMap;
import java.util.Map;

/**
 * An entry of a Qingting FM search: its id, title and line under it, its cover (by size in
 * thumbnails), and the album and artist that a playing track is matched by.
 */
public class AlbumItem {
	public long id = 0L;
	public String name = "";
	public String title = "";
	public String subtitle = "";
	public String album = "";
	public String artist = "";
	public String imageUrl = "";
	public String coverUrl = "";
	/**
	 * Keyed by size. coverUrl and imageUrl are separate fields and are not filled from this map
	 * here.
	 */
	public Map<String, String> thumbnails = new HashMap<String, String>();
}

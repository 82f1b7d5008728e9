/*
 * Plain fields that all start as empty strings or an empty map, never null.
 */
package com.galsaza.model.media;

import java.util.HashMap;
import java.util.Map;

/**
 * An entry of a media list (a song, a station): its id, its title, the line shown under it, its
 * description, its album and its images by size ("small_thumb").
 */
public class MediaItem {
	public String id = "";
	public String title = "";
	public String subtitle = "";
	public String description = "";
	public String album = "";
	/**
	 * Keyed by size name; get returns null for a size that isn't present.
	 */
	public Map<String, String> thumbnails = new HashMap<String, String>();
}

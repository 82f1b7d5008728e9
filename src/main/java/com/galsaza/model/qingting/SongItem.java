/*
 * Adds program fields to the media song. trackId is a boxed Long starting at 0, which
 * SongConverter unboxes.
 */
package com.galsaza.model.qingting;

import java.util.HashMap;
import java.util.Map;

/**
 * A Qingting FM program (a track of an album), or the album that a track list is opened for: the
 * song row's fields, who made it, its cover, its program id, its stream and the album's covers by
 * size ("small_thumb", "large_thumb").
 */
public class SongItem extends com.galsaza.model.media.SongItem {
	public String creator = "";
	public String coverUrl = "";
	public Long trackId = Long.valueOf(0L);
	public String playUrl = "";
	/**
	 * Keyed by size name, and kept apart from the inherited thumbnails map.
	 */
	public Map<String, String> thumbs = new HashMap<String, String>();
}

package com.galsaza.model.media;

/**
 * A radio station of a station list: a media entry (title, line under it, images by size).
 */
public class StationItem extends MediaItem {
}

/*
 * Adds album id and artist name to a search entry; albumId starts at 0 and artistName empty.
 */
package com.galsaza.model.qingting.album;

/**
 * A program found by a search: id is the program's, albumId the album (on-demand channel) it
 * belongs to, whose track list opens for it.
 */
public class AlbumInfo extends AlbumItem {
	public long albumId = 0L;
	public String artistName = "";
}

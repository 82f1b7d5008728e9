/*
 * A serializable playlist record; the sort letter is private behind accessors, and the other
 * fields are public.
 */
package com.galsaza.model.rhapsody;

/**
 * A Napster (Rhapsody) playlist, of the catalogue or the member's own: id, name and its tracks where loaded.
 */
public class Playlist implements java.io.Serializable {
	public String id = "";
	public String name = "";
	public String description = "";
	public int trackCount = 0;
	public java.util.List<Track> tracks = new java.util.ArrayList<Track>();
	/**
	 * Starts as "#"; setSortLetter stores any value, null included, without checks.
	 */
	private String sortLetter = "#";

	/** The index letter of the playlist's name ("#" for no letter), as the playlists page sets it. */
	public String getSortLetter() {
		return sortLetter;
	}

	public void setSortLetter(String letter) {
		sortLetter = letter;
	}
}

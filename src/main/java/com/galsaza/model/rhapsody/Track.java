/*
 * A serializable track record; artist and album start as empty objects, so chained reads such as
 * track.artist.name return empty text by default.
 */
package com.galsaza.model.rhapsody;

/**
 * A Napster (Rhapsody) catalogue track: id, name, artist, album, duration and the preview address.
 */
public class Track implements java.io.Serializable {
	public String id = "";
	public String name = "";
	public String title = "";
	public long duration = 0;
	public String href = "";
	public String previewURL = "";
	public int playbackSeconds = 0;
	public ArtistItem artist = new ArtistItem();
	public Album album = new Album();
}

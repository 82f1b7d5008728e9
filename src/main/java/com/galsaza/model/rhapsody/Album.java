/*
 * A serializable album record whose nested objects and lists all start non-null and empty, so
 * readers such as StationConverter can dereference artist and tracks without null checks.
 */
package com.galsaza.model.rhapsody;

/**
 * A Napster (Rhapsody) album: id, name, artist, release date and its tracks where loaded.
 */
public class Album implements java.io.Serializable {
	public String id = "";
	public String name = "";
	public String title = "";
	public String label = "";
	/**
	 * There are two date fields, releaseDate and released, and both start at 0; nothing here keeps
	 * them in step.
	 */
	public long releaseDate = 0;
	public Tags tags = new Tags();
	public Genres genres = new Genres();
	public ArtistItem artist = new ArtistItem();
	public long released = 0;
	public String type = "";
	public java.util.List<Track> tracks = new java.util.ArrayList<Track>();

	/** The album's tags (their names). */
	public static class Tags implements java.io.Serializable {
		public java.util.List<String> items = new java.util.ArrayList<String>();
	}

	/** The album's genres (their names). */
	public static class Genres implements java.io.Serializable {
		public java.util.List<String> names = new java.util.ArrayList<String>();
	}
}

/*
 * An editorial post that nests posts of its own type through subPlaylists; all its lists start
 * empty and non-null.
 */
package com.galsaza.model.rhapsody;

/**
 * A Napster (Rhapsody) editorial post: its name, text and image, the playlists and albums it is
 * about, and the related posts.
 */
public class Playlist2 implements java.io.Serializable {
	public String id = "";
	public String name = "";
	public String description = "";
	public String imageUrl = "";
	/**
	 * The playlists and albums here are full records, and each can carry its own tracks.
	 */
	public java.util.List<Playlist> playlists = new java.util.ArrayList<Playlist>();
	public java.util.List<Album> albums = new java.util.ArrayList<Album>();
	public java.util.List<Playlist2> subPlaylists = new java.util.ArrayList<Playlist2>();
}

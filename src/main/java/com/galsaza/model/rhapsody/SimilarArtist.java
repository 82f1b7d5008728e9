/*
 * Four artist lists under one artist id, each starting empty and non-null.
 */
package com.galsaza.model.rhapsody;

/**
 * The artists similar to an artist (its id): its contemporaries, influencers, followers and related artists.
 */
public class SimilarArtist implements java.io.Serializable {
	public String id = "";
	/**
	 * The lists hold ArtistItem, so each entry gives only an id and a name.
	 */
	public java.util.List<ArtistItem> contemporaries = new java.util.ArrayList<ArtistItem>();
	public java.util.List<ArtistItem> influencers = new java.util.ArrayList<ArtistItem>();
	public java.util.List<ArtistItem> followers = new java.util.ArrayList<ArtistItem>();
	public java.util.List<ArtistItem> related = new java.util.ArrayList<ArtistItem>();
}

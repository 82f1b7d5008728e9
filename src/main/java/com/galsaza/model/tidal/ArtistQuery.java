/*
 * One flat record for several row kinds; each kind fills its own fields and leaves the rest empty
 * or 0.
 */
package com.galsaza.model.tidal;

/**
 * A row of the TIDAL lists that open further lists: a home category, a genre, mood or featured
 * list (name, path and category), or an artist (id, name, picture).
 */
public class ArtistQuery {
	/**
	 * id and artistId are separate longs, and both start at 0.
	 */
	public long id = 0;
	public long artistId = 0;
	public String title = "";
	public String name = "";
	public String artistName = "";
	public String path = "";
	public String category = "";
	public String imageUrl = "";
	public String avatarUrl = "";
	public String picture = "";
	public int imageRes = 0;
	public boolean showLogout = false;
}

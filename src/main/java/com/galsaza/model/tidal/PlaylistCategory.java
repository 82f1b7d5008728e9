/*
 * Plain data holder. items starts as an empty mutable list, so callers can add rows without a null
 * check.
 */
package com.galsaza.model.tidal;

import java.util.ArrayList;
import java.util.List;

/**
 * A titled section of a TIDAL list page (a genre, mood or featured list), with the rows that it
 * shows; type -1 is a section of playlists.
 */
public class PlaylistCategory {
	public String label = "";
	public int type = 0;
	public int limit = -1;
	public List<ArtistQuery> items = new ArrayList<ArtistQuery>();
}

/*
 * Plain mutable record with public fields and no behaviour; XmlyItemsCallback fills it field by
 * field from one JSON object.
 */
package com.galsaza.action.xmly;

/**
 * One entry of the Ximalaya catalogue as XmlyApi reads it: a category, a genre (tag), an anchor,
 * an album or a track. Fields the reply does not hold stay at their defaults; name and imageUrl
 * repeat title and coverUrl under the names the album lists read.
 */
public class XmlyItem
{
	/**
	 * Stays 0 when the reply has no id.
	 */
	public long id = 0;
	public String title = "";
	/**
	 * Null until read copies the title into it.
	 */
	public String name = null;
	public String coverUrl = "";
	public String imageUrl = "";
	/** The track's address to play; null for entries that are not tracks. */
	public String playUrl = null;
	public String nickname = "";
	public String author = "";
	public String artist = "";
	/**
	 * Copied from the reply's duration number as it stands; 0 when absent.
	 */
	public long duration = 0;
	public int playCount = 0;
	public String updateTime = "";
	/** Last update, in milliseconds since 1970. */
	public long date = 0;
	public boolean useTag = false;
	/** The "all" entry that the genre list puts first. */
	public boolean isAll = false;
	public boolean local = false;
	/** An album's number of tracks, last update and small cover, as an anchor's album list reads them. */
	public int trackCount = 0;
	public String updatedAt = "";
	public String iconUrl = "";
}

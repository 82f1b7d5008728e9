/*
 * A static utility. toModel copies a TrackItem into a new XimalayaItem, filling paired fields from
 * one source, and parseMillis turns the length text into an int.
 */
package com.galsaza.model.ximalaya.data;

import com.galsaza.model.ximalaya.XimalayaItem;

/**
 * Turns Ximalaya replies into the app's tracks.
 */
public final class XimalayaConverter
{
	/**
	 * No instances; every member is static.
	 */
	private XimalayaConverter()
	{
	}

	/** The track to list and play. */
	public static XimalayaItem toModel(TrackItem track)
	{
		XimalayaItem item = new XimalayaItem();
		item.id = track.id;
		item.title = track.title;
		item.artist = track.nickname;
		item.nickname = track.nickname;
		item.author = track.nickname;
		item.album = track.album;
		item.albumName = track.album;
		item.coverUrl = track.coverUrl;
		item.albumArtUri = track.coverUrl;
		item.playUri = track.playUrl;
		item.duration = parseMillis(track.durationText);
		item.sourceType = "Ximalaya";
		return item;
	}

	/** A length in milliseconds given as text; 0 where it is not a number. */
	public static int parseMillis(String text)
	{
		try
		{
			// The cast drops the fraction and clamps large values: "245000.9" gives 245000, "1e10"
			// gives Integer.MAX_VALUE, and "NaN" gives 0.
			return (int) Double.parseDouble(text);
		}
		catch (Exception e)
		{
			// Null or unparsable text, such as "" or "3:05", ends here as 0.
			return 0;
		}
	}
}

/*
 * Its text length becomes an int through XimalayaConverter.parseMillis when toModel builds the
 * playable item.
 */
package com.galsaza.model.ximalaya.data;

/**
 * A track found by a search or listed in an album.
 */
public class TrackItem extends XimalayaTrack
{
	public String nickname = "";
	public String album = "";
	public String createTime = "";
	/** The length in milliseconds, as the reply's text. */
	public String durationText = "0";
	public String playUrl = "";
}

/*
 * Adds album fields to XimalayaTrack's id, title and cover; text defaults to empty and counts to
 * zero.
 */
package com.galsaza.model.ximalaya.data;

/**
 * An album found by a search or listed for an anchor.
 */
public class SearchAlbumItem extends XimalayaTrack
{
	public String intro = "";
	public String summary = "";
	public String nickname = "";
	public String coverUrlSmall = "";
	public String coverUrlLarge = "";
	/** The number of tracks, as a number and as the reply's text. */
	public int trackCount = 0;
	public String tracksCount = "0";
	public String updatedAt = "";
}

/*
 * Base fields shared by albums, anchors and tracks; id is text and stays empty until set.
 */
package com.galsaza.model.ximalaya.data;

/**
 * One entry of a Ximalaya search result: an album (SearchAlbumItem), an anchor (AnchorItem) or a
 * track (TrackItem).
 */
public class XimalayaTrack
{
	public String id = "";
	public String title = "";
	public String coverUrl = "";
}

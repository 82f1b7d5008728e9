/*
 * Plain public string fields added to MediaItem's; each starts as an empty string, so an unset
 * value reads as "" and never null.
 */
package com.galsaza.model.tidal;

/**
 * A TIDAL playlist: its uuid (also its playlistId), its owner and owner type ("USER" for the
 * signed-in user's own playlists, "EDITORIAL" for TIDAL's).
 */
public class OwnedMediaItem extends MediaItem {
	public String uuid = "";
	public String playlistId = "";
	public String owner = "";
	public String ownerType = "";
	public String type = "";
}

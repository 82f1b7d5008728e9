/*
 * Adds profile text and an avatar to XimalayaTrack's id, title and cover.
 */
package com.galsaza.model.ximalaya.data;

/**
 * An anchor (a user who publishes albums) found by a search.
 */
public class AnchorItem extends XimalayaTrack
{
	public String name = "";
	public String description = "";
	public String avatarUrl = "";
}

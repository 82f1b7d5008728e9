/*
 * Has no failure method, so a failed fetch leaves it uncalled.
 */
package com.galsaza.action.qingting;

import com.galsaza.model.qingting.SongItem;

/**
 * Gets a program that PlaybackController.loadSongDetail fetched.
 */
public interface DetailListener {
	void onLoaded(SongItem track);
}

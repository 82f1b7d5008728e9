/*
 * Callback receiving the clicked position and the song list that position indexes.
 */
package com.galsaza.adapter;

import com.galsaza.model.MusicTrack2;

import java.util.List;

public interface SongMoreListener {
	public void onSongMore(int position, List<MusicTrack2> songs);
}

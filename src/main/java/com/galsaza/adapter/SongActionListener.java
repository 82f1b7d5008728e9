/*
 * Callback taking a row index and the track list that index refers to.
 */
package com.galsaza.adapter;

import com.galsaza.model.MusicTrack2;

import java.util.List;

public interface SongActionListener {
	public void onSongAction(int index, List<MusicTrack2> list);
}

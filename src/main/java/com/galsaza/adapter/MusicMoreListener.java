/*
 * Callback receiving the clicked row position and the full list that position indexes into.
 */
package com.galsaza.adapter;

import com.galsaza.model.MusicTrack2;

import java.util.List;

public interface MusicMoreListener {
	public void onMusicMore(int position, List<MusicTrack2> list);
}

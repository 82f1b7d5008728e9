/*
 * Callback receiving a position and the track list after a more-button tap.
 */
package com.galsaza.xmly.adapter;

import com.galsaza.model.MusicTrack2;

import java.util.List;

public interface TrackSelectListener {
	void onItemSelected(int position, List<MusicTrack2> tracks);
}

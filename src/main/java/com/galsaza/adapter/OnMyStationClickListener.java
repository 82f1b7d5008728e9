/*
 * Called from MyStationAdapter's more button with the position and the full track list.
 */
package com.galsaza.adapter;

import com.galsaza.model.MusicTrack2;

import java.util.List;

public interface OnMyStationClickListener {

	void onItemClick(int position, List<MusicTrack2> tracks);
}

/*
 * Called from a search row's more button with the position and SearchResultAdapter's track list.
 */
package com.galsaza.adapter;

import com.galsaza.model.MusicTrack2;

import java.util.List;

public interface OnSearchMoreClickListener {
	
	void onMoreClick(int position, List<MusicTrack2> tracks);

}

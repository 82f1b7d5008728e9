/*
 * Play-history callback that PlayHistoryAdapter invokes when a row's more button is tapped.
 */
package com.galsaza.adapter;

import com.galsaza.model.MusicTrack2;

import java.util.List;

public interface OnPlayHistoryItemClickListener {

	void onItemClick(int position, List<MusicTrack2> tracks);
}

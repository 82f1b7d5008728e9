/*
 * DataLoadListener that passes the loaded position and tracks straight on to the list fragment's
 * onDataLoaded.
 */
package com.galsaza.view.pagesmsccontent;

import com.galsaza.adapter.DataLoadListener;
import com.galsaza.model.MusicTrack2;

import java.util.List;

final class PlaylistUpdateListener implements
		DataLoadListener {
	final PlayableListFragment fragment;

	PlaylistUpdateListener(
			PlayableListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onDataLoaded(int position,
			final List<MusicTrack2> tracks) {
		fragment.onDataLoaded(position, tracks);
	}
}

/*
 * Converts a track list from an adapter row action into MusicTrack2 objects and passes it, with
 * the action code, to the fragment. It then restores the list UI: progress hidden, data refreshed
 * and reloaded, pull and load-more re-enabled, menu shown.
 */
package com.galsaza.view.pagesmsccontent.tidal.tracks;

import com.galsaza.b.tidal.OnTrackActionListener;
import com.galsaza.model.MusicTrack2;
import com.galsaza.model.tidal.MediaItem;

import java.util.ArrayList;
import java.util.List;

final class AdapterTrackListener implements OnTrackActionListener {
	final TidalTracksFragment fragment;
	
	AdapterTrackListener(TidalTracksFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onTrackAction(int action, List<MediaItem> tracks) {
		// A null or empty list is ignored and leaves the UI as it was.
		if (tracks!=null&&tracks.size()>0) {
			int size = tracks.size();
			List<MusicTrack2> trackList = new ArrayList<MusicTrack2>();
			for (int i=0; i<size; i++) {
				trackList.add(MediaItem.toTrack(tracks.get(i)));
			}
			
			fragment.setTrackList(trackList, action);
			fragment.setProgressVisible(false);
			fragment.refreshData();
			fragment.reloadData();
			fragment.setPullEnabled(true);
			fragment.setLoadMoreEnabled(true);
			fragment.showMenu(fragment.listView);
		}
	}
}

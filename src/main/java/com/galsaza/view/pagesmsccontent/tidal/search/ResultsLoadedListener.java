/*
 * Handles the more action on a result list by converting every result to a track and opening the
 * fragment's menu for that list at playIndex, anchored to the list view. The menu is marked not
 * deletable but addable and queueable, and every flag is set before prepareMenu. A null or empty
 * list opens nothing.
 */
package com.galsaza.view.pagesmsccontent.tidal.search;

import com.galsaza.b.tidal.OnMoreClickListener;
import com.galsaza.model.MusicTrack2;
import com.galsaza.model.tidal.MediaItem;

import java.util.ArrayList;
import java.util.List;

final class ResultsLoadedListener implements OnMoreClickListener {
	final TidalSearchFragment fragment;

	ResultsLoadedListener(TidalSearchFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public final void onMoreClick(int playIndex, List<MediaItem> results) {
		if (results != null && results.size() > 0) {
			
			final int size = results.size();
			List<MusicTrack2> list = new ArrayList<MusicTrack2>();
			
			for (int i = 0; i < size; i++) {
				list.add(MediaItem.toTrack(results.get(i)));
			}

			fragment.setMenuTracks(list, playIndex);
			fragment.setMenuDeletable(false);
			fragment.resetMenuItems();
			fragment.refreshMenuState();
			fragment.setMenuAddable(true);
			fragment.setMenuQueueable(true);
			fragment.prepareMenu();
			fragment.showMenu(fragment.listView);
		}
	}
}

/*
 * Handles a row's "more" action by passing the chosen tracks and position to the fragment. It then
 * sets up the base-class popup to allow play and add but not removal, and shows it anchored to the
 * list.
 */
package com.galsaza.view.pagesmsccontent.ttpod;

import com.galsaza.adapter.OnSearchMoreClickListener;
import com.galsaza.model.MusicTrack2;

import java.util.List;

final class OnListLoadedListener implements
		OnSearchMoreClickListener {

	final TtpodFragment outer;

	OnListLoadedListener(final TtpodFragment outer) {
		this.outer = outer;
	}

	@Override
	public final void onMoreClick(final int listPosition,
			final List<MusicTrack2> tracks) {
		outer.setMoreTracks(tracks, listPosition);
		outer.setRemovable(false);
		outer.initMorePopup();
		outer.setPlayable(true);
		outer.setAddable(true);
		outer.showMorePopup(outer.listView);
	}
}

/*
 * Passes the adapter's track selection on the artist page to playTrackAt. Only the position goes
 * on; the adapter's item list is not used.
 */
package com.galsaza.view.pagesmsccontent.tidal.artistdetail;

import com.galsaza.b.tidal.OnTrackSelectedListener;
import com.galsaza.model.tidal.MediaItem;

import java.util.List;

/**
 * A tapped top track of the artist: the artist's top tracks play from it.
 */
final class TrackAdapterListener implements OnTrackSelectedListener {
	final TidalArtistDetailFragment fragment;

	TrackAdapterListener(TidalArtistDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onTrackSelected(int position, List<MediaItem> items) {
		fragment.playTrackAt(position);
	}
}

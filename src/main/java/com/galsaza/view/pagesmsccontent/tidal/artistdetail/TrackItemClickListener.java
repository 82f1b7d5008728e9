package com.galsaza.view.pagesmsccontent.tidal.artistdetail;

import android.view.View;
import android.widget.AdapterView;

/**
 * A tapped track of an album's or playlist's page, or of an artist's top tracks: the list plays
 * from it (the page's header row is not a track).
 */
final class TrackItemClickListener implements AdapterView.OnItemClickListener {
	/**
	 * Exactly one of the two pages is set, depending on which constructor was used, and
	 * onItemClick picks its branch by which one is non-null.
	 */
	final TidalTracksDetailFragment tracksPage;
	final TidalArtistDetailFragment artistPage;

	TrackItemClickListener(TidalTracksDetailFragment fragment) {
		this.tracksPage = fragment;
		this.artistPage = null;
	}

	TrackItemClickListener(TidalArtistDetailFragment fragment) {
		this.tracksPage = null;
		this.artistPage = fragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (tracksPage != null) {
			// ListView positions count header rows. With one header, position 1 becomes index 0,
			// and a tap on the header gives -1 and is ignored.
			int index = position - tracksPage.listView.getHeaderViewsCount();
			if (index >= 0) {
				TidalTracksDetailFragment.playTracksFrom(tracksPage, index);
			}
		} else {
			// The artist page gets the raw position, with no header rows subtracted.
			artistPage.playTrackAt(position);
		}
	}
}

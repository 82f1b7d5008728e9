/*
 * Handles a track being picked in the album tracks list. It hands the list and the chosen index to
 * the host fragment and refreshes its favorite and append state. It then enables or disables
 * option entries and shows the options panel anchored to the list view.
 */
package com.galsaza.view.pagesmsccontent.albumtracks;

import com.galsaza.xmly.adapter.TrackSelectListener;
import com.galsaza.model.MusicTrack2;
import com.galsaza.view.pagesmsccontent.SongOptionsFragment;

import java.util.List;

final class OnLoadedListener implements TrackSelectListener {
	final AlbumTracksFragment host;

	@Override
	public final void onItemSelected(int position, List<MusicTrack2> tracks) {
		host.setTrackList(tracks, position);
		host.updateFavoriteState();

		final SongOptionsFragment options = host;

		// The fifth option entry is enabled only while the options part is attached.
		if (options.isAttached()) {
			options.optionItems.get(4).enabled = true;
		}

		host.updateAppendVisibility();
		host.setSeventhOptionEnabled(false);
		host.setSixthOptionEnabled(false);
		host.showOptions(host.listView);
	}

	OnLoadedListener(AlbumTracksFragment host) {
		this.host = host;
	}
}

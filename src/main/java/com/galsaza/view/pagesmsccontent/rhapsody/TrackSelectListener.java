/*
 * Opens the options menu for a tapped track. Every track is converted for showItems with the
 * tapped position. Rows 0 and 1 are hidden, rows 2, 9 and 10 are shown, and row 3 follows
 * editable. The track's menu, playlist and playable states are updated, and library tracks and
 * favorite status are requested for the selected track.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import java.util.ArrayList;
import java.util.List;

import com.galsaza.action.music.MusicApi;
import com.galsaza.model.MusicTrack2;
import com.galsaza.model.rhapsody.StationConverter;
import com.galsaza.model.rhapsody.Track;
import com.galsaza.rhapsody.adapter.TrackClickCallback;

final class TrackSelectListener implements TrackClickCallback {

	final RhapsodyPlaylistFragment f;

	TrackSelectListener(RhapsodyPlaylistFragment f) {
		this.f = f;
	}

	@Override
	public void onTrackClick(int pos, List<Track> tracks) {
		// A null or empty list opens no menu.
		if (tracks != null && tracks.size() != 0) {
			List<MusicTrack2> musicTracks = new ArrayList<MusicTrack2>();
			for (Track track : tracks) {
				musicTracks.add(StationConverter.convert(track));
			}
			f.showItems(musicTracks, pos);
			if (f.isAttached()) {
				f.optionItems.get(0).visible = false;
			}
			if (f.isAttached()) {
				f.optionItems.get(1).visible = false;
			}
			if (f.isAttached()) {
				f.optionItems.get(2).visible = true;
			}
			boolean editable = f.editable;
			if (f.isAttached()) {
				f.optionItems.get(3).visible = editable;
			}
			f.updateTrackMenuState(tracks.get(pos));
			Track selected = tracks.get(pos);
			MusicApi.fetchLibraryTracks(999, 0, new PlayerInfoCallback(f, selected), false);
			f.updateTrackPlaylistState(tracks.get(pos));
			MusicApi.fetchFavorite(tracks.get(pos).id, new MetadataResponseHandler(f));
			f.updatePlayableState();
			if (f.isAttached()) {
				f.optionItems.get(9).visible = true;
			}
			if (f.isAttached()) {
				f.optionItems.get(10).visible = true;
			}
			f.showOptions(f.rootView);
		}
	}
}

/*
 * Handles a USB song row's action and uses the action value as the row index. It starts playback
 * there, hides the empty view, redraws the rows and shows the footer. It then sets the adapter's
 * more-button mode by whether that track has album art and attaches the adapter to the list again.
 */
package com.galsaza.view.pagesmsccontent.mymusic;

import com.galsaza.adapter.SongActionListener;
import com.galsaza.model.MusicTrack2;

import java.util.List;

final class UsbFolderItemListener implements SongActionListener {
	UsbFolderItemListener(UsbFolderFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public final void onSongAction(int action, List<MusicTrack2> tracks) {
		fragment.playTracks(tracks, action);
		fragment.setEmptyVisible(false);
		fragment.refreshPlayState();
		fragment.setFooterVisible(true);
		// List.get throws if action is not a valid index into tracks.
		MusicTrack2 track = tracks.get(action);
		// A null or whitespace-only albumArtUri counts as missing and hides the more button.
		if (track.albumArtUri == null || track.albumArtUri.trim().length() == 0) {
			fragment.setMoreButtonVisible(false);
		} else {
			fragment.setMoreButtonVisible(true);
		}
		fragment.bindListView(fragment.listView);
	}

	private final UsbFolderFragment fragment;
}

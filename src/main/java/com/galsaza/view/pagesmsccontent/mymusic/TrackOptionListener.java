/*
 * Opens the options menu for a song row of a folder page, acting on the tapped track and the list
 * it belongs to.
 */
package com.galsaza.view.pagesmsccontent.mymusic;

import com.galsaza.adapter.SongActionListener;
import com.galsaza.model.MusicTrack2;

import java.util.List;

/**
 * The more button of a song of a folder page: opens the song's options menu.
 */
final class TrackOptionListener implements SongActionListener {
	final MusicFolderDetailFragment fragment;

	TrackOptionListener(MusicFolderDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onSongAction(int index, List<MusicTrack2> list) {
		// The list and index are handed over first, so that prepareMoreMenu builds the menu for
		// this song and not for the one chosen before.
		fragment.setMoreTracks(list, index);
		fragment.prepareMoreMenu();
		fragment.showMoreMenu(fragment.songListView);
	}
}

/*
 * Opens the song options menu for a selected track. The owner, used here as a SongOptionsFragment,
 * receives the list and index and refreshes its favourite and append state. It enables the option
 * at index 4 when attached, disables the sixth and seventh options, and shows the menu anchored to
 * the list view.
 */
package com.galsaza.view.pagesmsccontent.xmlyalbum;

import com.galsaza.model.MusicTrack2;
import com.galsaza.view.pagesmsccontent.SongOptionsFragment;
import com.galsaza.xmly.adapter.PlaylistSelectListener;

import java.util.List;

final class TrackListLoadListener implements PlaylistSelectListener {

	final AlbumDetailFragment owner;

	TrackListLoadListener(AlbumDetailFragment albumdetailfragment) {
		super();
		owner = albumdetailfragment;
	}

	public final void onItemSelected(int i, List<MusicTrack2> list) {
		owner.setTrackList(list, i);
		owner.updateFavoriteState();
		SongOptionsFragment fragment = owner;
		if (fragment.isAttached())
			fragment.optionItems.get(4).enabled = true;
		owner.updateAppendVisibility();
		owner.setSeventhOptionEnabled(false);
		owner.setSixthOptionEnabled(false);
		owner.showOptions(owner.listView);
	}
}

/*
 * Opens the song-options menu for one track's more button, with a fixed set of entries enabled or
 * disabled.
 */
package com.galsaza.view.pagesmsccontent.album;

import com.galsaza.xmly.list.OnAnchorMoreListener;
import com.galsaza.model.MusicTrack2;
import com.galsaza.view.pagesmsccontent.SongOptionsFragment;

import java.util.List;

final class AlbumLoadListener implements OnAnchorMoreListener {
	final AlbumFragment fragment;

	AlbumLoadListener(AlbumFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onMoreClick(int position, List<MusicTrack2> list) {
		// The fragment is used as a SongOptionsFragment; setTrackList records the list and the
		// tapped position for the options that follow.
		SongOptionsFragment opts = this.fragment;
		opts.setTrackList(list, position);
		this.fragment.setFirstOptionEnabled(false);
		this.fragment.updateFavoriteState();
		this.fragment.setSixthOptionEnabled(true);
		opts = this.fragment;
		// Entry index 4, the fifth option, is switched on only while the fragment is attached.
		if (opts.isAttached() == true) {
			opts.optionItems.get(4).enabled = true;
		}
		this.fragment.setSeventhOptionEnabled(false);
		this.fragment.setSixthOptionEnabled(false);
		this.fragment.updateAppendVisibility();
		this.fragment.showOptions(this.fragment.listView);
	}
}

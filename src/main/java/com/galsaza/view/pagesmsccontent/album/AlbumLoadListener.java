package com.galsaza.view.pagesmsccontent.album;

import com.galsaza.xmly.list.OnAnchorMoreListener;
import com.galsaza.model.MusicTrack2;
import com.galsaza.view.pagesmsccontent.SongOptionsFragment;

import java.util.List;

/**
 * Opens the song options menu for one track, with delete, add and preset hidden.
 */
final class AlbumLoadListener implements OnAnchorMoreListener {
	final AlbumFragment fragment;

	AlbumLoadListener(AlbumFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onMoreClick(int position, List<MusicTrack2> list) {
		SongOptionsFragment opts = this.fragment;
		opts.setOptionSongs(list, position);
		this.fragment.setDeleteVisible(false);
		this.fragment.buildOptionItems();
		// Add is shown here and hidden again below; the final call decides.
		this.fragment.setAddVisible(true);
		opts = this.fragment;
		// In preset mode option index 4 is hidden, so buildOptionItems must have made at least
		// five items first.
		if (opts.isPresetMode() == true) {
			opts.optionItems.get(4).hidden = true;
		}
		this.fragment.setPresetVisible(false);
		this.fragment.setAddVisible(false);
		this.fragment.refreshOptionItems();
		this.fragment.showOptionsMenu(this.fragment.listView);
	}
}

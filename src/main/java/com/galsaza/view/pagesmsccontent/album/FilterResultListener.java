/*
 * Runs a new search when a search dialog returns a history item. It hides the keyboard, shows the
 * content and resets the previous results, then searches the key under the current tab: 0 albums,
 * 1 anchors, 2 tracks. Any other tab value stops after the reset.
 */
package com.galsaza.view.pagesmsccontent.album;

import android.view.View;

import com.galsaza.model.HistoryItem;
import com.galsaza.view.dlg.SearchDialogListener;

final class FilterResultListener implements SearchDialogListener {
	final SongListFragment host;

	FilterResultListener(SongListFragment host) {
		super();
		this.host = host;
		return;
	}

	@Override
	public final void onSearch(HistoryItem item) {
		this.host.hideSoftInput();
		this.host.contentView.setVisibility(View.VISIBLE);
		this.host.resetSearch();
		if(this.host.currentTab == 0) {
			this.host.searchAlbums(item.searchKey);
		}
		else if(1 == this.host.currentTab) {
			this.host.searchAnchors(item.searchKey);
		}
		else if(2 == this.host.currentTab) {
			this.host.searchTracks(item.searchKey);
		}

		return;
	}
}

/*
 * Switches the genre album list between its three orderings when a tab is checked. Pending image
 * loads are cancelled, the adapter's scrolling flag is cleared and sortMode is set. The cached
 * list for that tab is then shown, or a fetch is started when that list is empty.
 */
package com.galsaza.view.pagesmsccontent.xmlyalbum;

import android.widget.RadioGroup;

import com.galsaza.action.image.ImageLoader2;

final class TabCheckListener implements RadioGroup.OnCheckedChangeListener {
	final GenreAlbumFragment host;

	TabCheckListener(GenreAlbumFragment host) {
		this.host = host;
	}

	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		if (host.imageLoader != null) {
			ImageLoader2.cancelAll();
		}

		host.adapter.setScrolling(false);

		if (checkedId == host.hotButton.getId()) {
			host.sortMode = 0;

			if (host.allItems != null && host.allItems.size() > 0) {
				GenreAlbumFragment.showItems(host, host.sortMode, host.allItems);
			} else {
				// sortMode is already set, so when the fetched page reaches onItemsLoaded, the
				// list for this tab is the one that gets bound.
				host.requestData();
			}
		} else if (checkedId == host.recentButton.getId()) {
			host.sortMode = 1;

			if (host.itemsSortedByName != null && host.itemsSortedByName.size() > 0) {
				GenreAlbumFragment.showItems(host, host.sortMode, host.itemsSortedByName);
			} else {
				host.requestData();
			}
		} else if (checkedId == host.classicButton.getId()) {
			host.sortMode = 2;

			if (host.itemsSortedByDate != null && host.itemsSortedByDate.size() > 0) {
				GenreAlbumFragment.showItems(host, host.sortMode, host.itemsSortedByDate);
			} else {
				host.requestData();
			}
		}
	}
}

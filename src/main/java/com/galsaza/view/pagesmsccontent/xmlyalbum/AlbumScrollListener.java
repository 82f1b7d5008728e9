/*
 * Loads album icons row by row as the genre album list scrolls. Each URL comes from whichever list
 * the current sortMode shows. The adapter is marked as scrolling on every scroll state change.
 */
package com.galsaza.view.pagesmsccontent.xmlyalbum;

import android.widget.AbsListView;
import android.widget.ImageView;

import com.galsaza.OPURES.R;
import com.galsaza.action.image.ImageLoader2;
import com.galsaza.adapter.ListScrollListener;
import com.galsaza.view.pagesmsccontent.ListViewUtils;

final class AlbumScrollListener extends ListScrollListener {
	final GenreAlbumFragment host;

	AlbumScrollListener(GenreAlbumFragment host) {
		super();
		this.host = host;
	}

	@Override
	public final void onScrollState(int scrollState) {
		host.adapter.setScrolling(true);
		// Pending image loads are cancelled once scrolling stops.
		if (scrollState == SCROLL_STATE_IDLE && host.imageLoader != null) {
			ImageLoader2.cancelAll();
		}
	}

	@Override
	public final void onScrollItem(AbsListView listView, int position) {
		try {
			// Any exception here, such as a position past the end of the chosen list, is caught
			// and dropped, so that row's icon is left as it was.
			ImageView imageView = ListViewUtils.findChildView(listView, position, R.id.vicon);

			if (imageView != null && host.imageLoader != null) {
				// An out-of-range sortMode leaves the URL empty, and that empty URL is still
				// passed to the loader along with the adapter's default icon.
				String imageUrl = "";

				if (host.sortMode == 0) {
					imageUrl = host.allItems.get(position).imageUrl;
				} else if (host.sortMode == 1) {
					imageUrl = host.itemsSortedByName.get(position).imageUrl;
				} else if (host.sortMode == 2) {
					imageUrl = host.itemsSortedByDate.get(position).imageUrl;
				}

				host.imageLoader.load(imageUrl, imageView, host.adapter.getDefaultIconRes(), null);
			}
		} catch (Exception ex) {
		}
	}

	@Override
	public final void onFirstVisibleChanged(int position) {
	}
}

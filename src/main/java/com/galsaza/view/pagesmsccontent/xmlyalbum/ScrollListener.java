/*
 * Records the visible range of the owner's list while scrolling. Once scrolling settles, it
 * reloads the thumbnail of each visible track row through the owner's thumbLoader. Every scroll
 * state change marks the adapter as scrolled.
 */
package com.galsaza.view.pagesmsccontent.xmlyalbum;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.galsaza.OPURES.R;
import com.galsaza.model.MusicTrack2;

import java.util.List;

final class ScrollListener implements AbsListView.OnScrollListener {

	final AlbumDetailFragment owner;

	ScrollListener(AlbumDetailFragment albumdetailfragment) {
		super();
		owner = albumdetailfragment;
	}

	public final void onScroll(AbsListView abslistview, int i, int j, int k) {
		owner.firstVisible = i;
		// lastVisible is one past the last visible position; a first position of 3 with 5 visible
		// rows gives 8.
		owner.lastVisible = i + j;
	}

	public final void onScrollStateChanged(AbsListView abslistview, int i) {
		owner.adapter.setScrolled(true);
		// Thumbnails are not reloaded during a fling.
		if (i != SCROLL_STATE_IDLE)
			return;
		List list = owner.adapter.getTracks();
		// List positions include the header view, so track indexes are one lower
		if (owner.thumbLoader != null)
			for (int end = owner.lastVisible - 1, position = owner.firstVisible - 1, childIndex = 0; position < end; childIndex++, position++) {
				View child = owner.listView.getChildAt(childIndex);
				if (child != null) {
					ImageView imageview = (ImageView) child
							.findViewById(R.id.vicon);
					if (imageview != null)
						owner.thumbLoader.displayImage((MusicTrack2) list.get(position),
								imageview, owner.adapter.getDefaultIconRes(),
								null);
				}
			}

	}
}

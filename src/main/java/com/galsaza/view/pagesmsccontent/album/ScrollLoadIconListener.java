package com.galsaza.view.pagesmsccontent.album;

import android.widget.AbsListView;
import android.widget.ImageView;

import com.galsaza.OPURES.R;
import com.galsaza.action.xmly.XmlyItem;
import com.galsaza.adapter.ListScrollListener;
import com.galsaza.view.pagesmsccontent.ListItemViews;

/**
 * Loads a row's icon as it scrolls into view, and reloads the visible rows once scrolling stops.
 */
final class ScrollLoadIconListener extends ListScrollListener {

	final AnchorDetailFragment fragment;

	ScrollLoadIconListener(AnchorDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onFirstVisibleChanged(int firstVisibleItem) {
	}

	@Override
	public final void onScrollItem(AbsListView view, int position) {
		// Any failure, such as a position past the end of the items or a non-XmlyItem entry, is
		// swallowed and leaves the icon as it is.
		try {
			ImageView iconImage1 = ListItemViews.findChildView(view, position, R.id.vicon);
			if (iconImage1 != null) {
				if (fragment.playManager != null) {
					String albumIconUrl = fragment.items.get(position).iconUrl;
					fragment.playManager.displayImage(albumIconUrl, iconImage1, fragment.adapter.getDefaultIconRes(), null);
				}
			}
		} catch (Exception e) {
		}
	}

	@Override
	public final void onScrollState(int scrollState) {
		fragment.adapter.setBusy(true);
		if (scrollState == SCROLL_STATE_IDLE) {
			AnchorDetailFragment.stopImageLoading(fragment);
		}
	}
}

/*
 * Loads cover images for ArtistDetailsFragment2 as rows scroll into view, and marks the adapter as
 * scrolling whenever the scroll state changes; the update and refresh tasks clear that flag again.
 */
package com.galsaza.view.pagesmsccontent.mymusic.callbacks;

import android.widget.AbsListView;
import android.widget.ImageView;

import com.galsaza.OPURES.R;
import com.galsaza.adapter.ListScrollListener;
import com.galsaza.localmusic.MusicListAdapter;
import com.galsaza.model.MusicTrack2;
import com.galsaza.view.pagesmsccontent.ListViewUtils;

final class ArtistScrollListener extends ListScrollListener {

	ArtistScrollListener(ArtistDetailsFragment2 fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onFirstVisibleChanged(int aFirstVisibleItem) {

	}

	@Override
	public final void onScrollItem(AbsListView aView, int aPosition) {
		MusicListAdapter adapter = fragment.getListAdapter();
		if (adapter != null) {

			ImageView iconView = ListViewUtils.findImageView(
					fragment.listView, aPosition, R.id.vicon);
			if (iconView != null) {
				MusicTrack2 item = (MusicTrack2) adapter
						.getItem(aPosition);
				// fragment.imageLoader is set in initViews, so this relies on the view having been
				// created; only rows whose icon view is found get an image.
				fragment.imageLoader.displayImage(item, iconView, adapter.getIconResource(), null);
			}
		}
	}

	@Override
	public final void onScrollState(int aScrollState) {
		MusicListAdapter adapter = fragment.getListAdapter();
		if (adapter != null) {
			// Every scroll state, idle included, sets the flag to true.
			adapter.setScrolling(true);
		}
	}

	final ArtistDetailsFragment2 fragment;
}

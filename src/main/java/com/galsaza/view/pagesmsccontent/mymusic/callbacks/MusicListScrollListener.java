/*
 * Loads thumbnails for ArtistDetailsFragment as rows scroll into view, using fragment.thumbLoader
 * and a fixed drawable resource, and marks the adapter as scrolling on every scroll state change.
 */
package com.galsaza.view.pagesmsccontent.mymusic.callbacks;

import android.widget.AbsListView;
import android.widget.ImageView;

import com.galsaza.OPURES.R;
import com.galsaza.adapter.ListScrollListener;
import com.galsaza.localmusic.MusicListAdapter;
import com.galsaza.model.MusicTrack2;
import com.galsaza.view.pagesmsccontent.ListViewUtils;

final class MusicListScrollListener extends ListScrollListener {

	MusicListScrollListener(ArtistDetailsFragment fragment) {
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
				// Only rows whose icon view is found get an image, and the adapter item at that
				// position is cast to MusicTrack2.
				fragment.thumbLoader.displayImage(item, iconView,
						R.drawable.sourcemanage_mymusic_007_an, null);
			}
		}
	}

	@Override
	public final void onScrollState(int aScrollState) {
		MusicListAdapter adapter = fragment.getListAdapter();
		// The flag is set for every state, idle included; RefreshAdapterTask and UpdateListTask
		// reset it to false.
		if (adapter != null) {
			adapter.setScrolling(true);
		}
	}

	final ArtistDetailsFragment fragment;
}

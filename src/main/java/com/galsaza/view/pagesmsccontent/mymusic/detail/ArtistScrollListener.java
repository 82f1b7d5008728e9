/*
 * Scroll helper for ArtistDetailFragment's list. Every scroll-state change marks the adapter busy,
 * and each row the helper reports gets its artwork through the fragment's shared image loader.
 * Both steps do nothing until the list has a MusicListAdapter.
 */
package com.galsaza.view.pagesmsccontent.mymusic.detail;

import android.widget.AbsListView;
import android.widget.ImageView;

import com.galsaza.OPURES.R;
import com.galsaza.adapter.ListScrollListener;
import com.galsaza.localmusic.MusicListAdapter;
import com.galsaza.model.MusicTrack2;
import com.galsaza.view.pagesmsccontent.ListItemViews;

final class ArtistScrollListener extends ListScrollListener {
	@Override
	public void onScrollState(int paramInt) {
		MusicListAdapter localMusicListAdapter = owner.getListAdapter();
		if (localMusicListAdapter != null)
			localMusicListAdapter.setBusy(true);
	}

	@Override
	public void onScrollItem(AbsListView absListView, int position) {
		MusicListAdapter listAdapter = owner.getListAdapter();
		if (listAdapter != null) {
			// A row whose icon view cannot be found is skipped. The same position is used both to
			// find the row view and to read the adapter item, so the two must refer to the same
			// row.
			ImageView imageView = ListItemViews.findItemImage(owner.listView,position, R.id.vicon);
			if (imageView != null) {
				MusicTrack2 item = (MusicTrack2) listAdapter.getItem(position);
				// imageLoader is set in initViews, which runs before listeners are bound.
				owner.imageLoader.loadImage(item, imageView, listAdapter.getImageOptions(), null);
			}
		}
	}

	@Override
	public void onFirstVisibleChanged(int firstVisibleItem) {

	}

	ArtistScrollListener(ArtistDetailFragment fragment) {
		owner = fragment;
	}

	final ArtistDetailFragment owner;

}

/*
 * Keeps ArtistDetailsFragment's list responsive during scrolling. Every scroll-state change marks
 * the adapter busy, and each row reported by the scroll helper gets its artwork loaded. Both steps
 * are skipped while the list has no adapter.
 */
package com.galsaza.view.pagesmsccontent.mymusic.detail;

import android.widget.AbsListView;
import android.widget.ImageView;

import com.galsaza.OPURES.R;
import com.galsaza.adapter.ListScrollListener;
import com.galsaza.localmusic.MusicListAdapter;
import com.galsaza.model.MusicTrack2;
import com.galsaza.view.pagesmsccontent.ListItemViews;

final class AlbumScrollListener extends ListScrollListener {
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
			// A row whose icon view cannot be found gets no load. Otherwise the track at that
			// position is drawn with the adapter's image options.
			ImageView imageView = ListItemViews.findItemImage(owner.listView,position, R.id.vicon);
			if (imageView != null) {
				MusicTrack2 item = (MusicTrack2) listAdapter.getItem(position);
				owner.imageLoader.loadImage(item, imageView, listAdapter.getImageOptions(), null);
			}
		}
	}

	@Override
	public void onFirstVisibleChanged(int firstVisibleItem) {

	}

	AlbumScrollListener(ArtistDetailsFragment fragment) {
		owner = fragment;
	}

	final ArtistDetailsFragment owner;

}

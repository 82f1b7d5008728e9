/*
 * Forwards the index and track list from an OnListLoadedListener callback to the folder fragment's
 * onSongSelected, unchanged and without checks.
 */
package com.galsaza.view.pagesmsccontent.mymusic.callbacks;

import com.galsaza.adapter.localmusic.OnListLoadedListener;
import com.galsaza.model.MusicTrack2;

import java.util.List;

final class ListLoadForwarder implements OnListLoadedListener {
	final LocalFolderDetailFragment fragment;

	ListLoadForwarder(LocalFolderDetailFragment paramLocalFolderDetailFragment) {
		this.fragment = paramLocalFolderDetailFragment;
	}

	@Override
	public final void onListLoaded(int paramInt,
			List<MusicTrack2> paramList) {
		this.fragment.onSongSelected(paramInt, paramList);
	}
}

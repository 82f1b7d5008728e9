/*
 * Applies a finished track load of ArtistDetailsFragment: it hides the loading dialog and returns
 * early once refreshLayout has been cleared. Otherwise it puts fragment.items into the adapter,
 * ends load-more and calls showEmptyState or hideEmptyState.
 */
package com.galsaza.view.pagesmsccontent.mymusic.callbacks;

import com.galsaza.localmusic.MusicListAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.MusicTrack2;

import java.util.List;

//更新列表UI
final class UpdateListTask implements Runnable {
	UpdateListTask(ArtistDetailsFragment fragment, MusicListAdapter adapter) {
		this.fragment = fragment;
		this.adapter = adapter;
	}

	@Override
	public final void run() {
		// The dialog is hidden first, so it is dismissed even when the page is gone.
		WAApplication.instance.showLoading(fragment.getActivity(), false, null);
		// The page was left while its tracks loaded: its views are gone, so nothing is updated.
		if (fragment.refreshLayout == null)
			return;
		List<MusicTrack2> results = fragment.items;
		adapter.setMode(0);
		adapter.setItems(results);
		adapter.notifyDataSetChanged();
		adapter.setScrolling(false);
		fragment.refreshLayout.loadmoreCompleted();
		if (results != null && results.size() > 0) {
			fragment.hideEmptyState();
		} else {
			fragment.showEmptyState();
		}
	}

	final MusicListAdapter adapter;
	final ArtistDetailsFragment fragment;
}

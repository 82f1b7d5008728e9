/*
 * Applies a finished track load of ArtistDetailsFragment2 on handler's thread. It hides the
 * loading dialog, puts fragment.items into the adapter, ends the load-more state and toggles the
 * empty hint.
 */
package com.galsaza.view.pagesmsccontent.mymusic.callbacks;

import com.galsaza.localmusic.MusicListAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.MusicTrack2;

import java.util.List;

//更新列表UI
final class ArtistUpdateListTask implements Runnable {
	ArtistUpdateListTask(ArtistDetailsFragment2 fragment, MusicListAdapter adapter) {
		this.fragment = fragment;
		this.adapter = adapter;
	}

	@Override
	public final void run() {
		// The dialog is hidden before the check below, so it is dismissed even when the page was
		// already left.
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
			ArtistDetailsFragment2.hideEmptyOnLoad(fragment);
		} else {
			ArtistDetailsFragment2.showEmptyOnLoad(fragment);
		}
	}

	final MusicListAdapter adapter;
	final ArtistDetailsFragment2 fragment;
}

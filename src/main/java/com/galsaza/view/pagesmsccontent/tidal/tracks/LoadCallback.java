/*
 * Handles the answer to the fragment's track request. Success hides the spinner at once, then
 * either shows the empty view or hides it and posts TrackListUpdater with the items. Failure hides
 * the spinner and, through LoadStateUpdater, shows the empty view only if the adapter holds no
 * tracks.
 */
package com.galsaza.view.pagesmsccontent.tidal.tracks;

import com.galsaza.action.tidal.SearchCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.tidal.MediaItem;

import java.util.List;

final class LoadCallback implements SearchCallback {
	final TidalTracksFragment fragment;
	
	LoadCallback(TidalTracksFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFailure() {
		// With no handler, a failure only hides the spinner.
		if (fragment.handler == null) {
			WAApplication.instance.showLoading(fragment.getActivity(), false, null);
		} else {
			Runnable drun = new LoadStateUpdater(this);
			fragment.handler.post(drun);
		}
	}

	@Override
	public void onSuccess(String path, int success, List<MediaItem> mediaItems) {
		WAApplication.instance.showLoading(fragment.getActivity(), false, null);
		if (fragment.handler != null) {
			if (mediaItems!=null&&mediaItems.size()>0) {
				fragment.showEmptyView(false);
				if (fragment.handler != null) {
					Runnable drun = new TrackListUpdater(fragment, mediaItems);
					fragment.handler.post(drun);
				}
			} else {
				fragment.showEmptyView(true);
			}
		}
	}
}

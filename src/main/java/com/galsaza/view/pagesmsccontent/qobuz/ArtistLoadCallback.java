/*
 * Receives the outcome of a load for QobuzArtistListFragment. It posts the outcome to the
 * fragment's handler, where ArtistLoadResultTask or ArtistLoadErrorTask updates the list on the
 * handler's thread.
 */
package com.galsaza.view.pagesmsccontent.qobuz;

import com.galsaza.action.qobuz.ActionCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.qobuz.MediaItem;

import java.util.List;

final class ArtistLoadCallback implements ActionCallback {

	final QobuzArtistListFragment owner;

	ArtistLoadCallback(QobuzArtistListFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onFailure() {
		owner.handler.post(new ArtistLoadErrorTask(this));
	}

	@Override
	public void onSuccess(List<MediaItem> list) {
		WAApplication.instance.showLoading(owner.getActivity(), false, null);
		// Without a handler or adapter the result is discarded, though the loading indicator has
		// already been hidden above.
		if (owner.handler != null && owner.adapter != null)
			owner.handler.post(new ArtistLoadResultTask(this, list));
	}
}

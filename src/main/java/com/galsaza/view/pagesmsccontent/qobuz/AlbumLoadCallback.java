/*
 * Receives the outcome of an album load for QobuzAlbumListFragment. It hands the outcome to the
 * fragment's handler as a task, so AlbumLoadResultTask or AlbumLoadErrorTask updates the list on
 * the handler's thread.
 */
package com.galsaza.view.pagesmsccontent.qobuz;

import com.galsaza.action.qobuz.ActionCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.qobuz.MediaItem;

import java.util.List;

final class AlbumLoadCallback implements ActionCallback {

	final QobuzAlbumListFragment owner;

	AlbumLoadCallback(QobuzAlbumListFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onFailure() {
		owner.handler.post(new AlbumLoadErrorTask(this));
	}

	@Override
	public void onSuccess(List<MediaItem> list) {
		WAApplication.instance.showLoading(owner.getActivity(), false, null);
		// Without a handler or adapter the result is dropped, though the loading indicator has
		// already been hidden above.
		if (owner.handler != null && owner.adapter != null)
			owner.handler.post(new AlbumLoadResultTask(this, list));
	}
}

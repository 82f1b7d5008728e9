/*
 * Hides the wait dialog and shows the tracks already held, or the empty view when there are none.
 */
package com.galsaza.view.pagesmsccontent.album;

import com.galsaza.app.WAApplication;

final class AlbumListUpdateRunnable implements Runnable {
	final AlbumListRequestListener listener;

	AlbumListUpdateRunnable(AlbumListRequestListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		WAApplication.instance.showLoading(listener.fragment.getActivity(), false, null);
		// Unlike AlbumTracksAppendRunnable, this leaves loading and hasMore unchanged and appends
		// nothing.
		if (listener.fragment.tracks != null && listener.fragment.tracks.size() > 0) {
			listener.fragment.showEmptyView(false);
			listener.fragment.adapter.setItems(listener.fragment.tracks);
			listener.fragment.adapter.notifyDataSetChanged();
			if (listener.fragment.handler != null) {
				listener.fragment.handler.post(new SyncPlayStateRunnable(listener.fragment));
			}
		} else {
			listener.fragment.showEmptyView(true);
		}
	}
}

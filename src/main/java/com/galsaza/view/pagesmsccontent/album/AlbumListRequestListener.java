/*
 * Receives album-track request results and hands each one to the fragment's handler, so that list
 * and view updates run on that thread; when the handler is null, the result is dropped.
 */
package com.galsaza.view.pagesmsccontent.album;

import com.galsaza.action.ximalaya.request.AlbumRequestCallback;
import com.galsaza.model.ximalaya.data.XimalayaPage;

final class AlbumListRequestListener implements AlbumRequestCallback {
	final AlbumFragment fragment;

	AlbumListRequestListener(AlbumFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onRequestComplete() {
		if (fragment.handler != null) {
			fragment.handler.post(new AlbumListUpdateRunnable(this));
		}
	}

	@Override
	public final void onRequestSuccess(final XimalayaPage response) {
		if (fragment.handler != null) {
			fragment.handler.post(new AlbumTracksAppendRunnable(this, response));
		}
	}
}

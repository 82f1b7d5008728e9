/*
 * Moves API results onto the host fragment's handler: a failure posts ShowEmptyRunnable, and a
 * success posts AppendResultRunnable with the page. When the host has no handler, the result is
 * dropped.
 */
package com.galsaza.view.pagesmsccontent.album;

import com.galsaza.action.ximalaya.api.XimalayaCallback;
import com.galsaza.model.ximalaya.data.XimalayaPage;

final class LoadCallback implements XimalayaCallback {
	final SongListFragment host;

	LoadCallback(SongListFragment host) {
		super();
		this.host = host;
		return;
	}

	@Override
	public final void onFailure() {
		if(this.host.handler != null) {
			this.host.handler.post(new ShowEmptyRunnable(this));
		}

		return;
	}

	@Override
	public final void onSuccess(XimalayaPage data) {
		if(this.host.handler != null) {
			this.host.handler.post(new AppendResultRunnable(this, data));
		}

		return;
	}
}

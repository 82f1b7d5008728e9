/*
 * Runs on the handler's thread when preparing an add fails: it closes the wait dialog, shows the
 * sourcemanage_tidal_016 message and finishes the playlist activity.
 */
package com.galsaza.view.pagesmsccontent.tidal;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;

final class TidalAddToPlaylistFailRunnable implements Runnable {

	final TidalAddToPlaylistCallback parent;

	@Override
	public final void run() {
		WAApplication.instance.showLoading(parent.activity,false, null);
		WAApplication.instance.showMessage(parent.activity, parent.activity.resources.getString(R.string.sourcemanage_tidal_016));
		parent.activity.finish();
	}

	TidalAddToPlaylistFailRunnable(TidalAddToPlaylistCallback tidalAddToPlaylistCallback) {
		parent = tidalAddToPlaylistCallback;
	}
}

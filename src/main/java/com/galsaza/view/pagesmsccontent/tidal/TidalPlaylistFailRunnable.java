/*
 * Runs when the add request fails: it closes the wait dialog, shows the sourcemanage_tidal_016
 * message (the same one TidalAddToPlaylistFailRunnable uses) and finishes the playlist activity.
 */
package com.galsaza.view.pagesmsccontent.tidal;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;

final class TidalPlaylistFailRunnable implements Runnable {

	final TidalPlaylistCallback parent;

	@Override
	public final void run() {
		WAApplication.instance.showLoading(parent.activity,false, null);
		WAApplication.instance.showMessage(parent.activity, parent.activity.resources.getString(R.string.sourcemanage_tidal_016));
		parent.activity.finish();
	}

	TidalPlaylistFailRunnable(TidalPlaylistCallback tidalPlaylistCallback) {
		parent = tidalPlaylistCallback;
	}
}

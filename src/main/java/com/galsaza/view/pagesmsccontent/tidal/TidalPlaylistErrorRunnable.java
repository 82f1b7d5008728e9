/*
 * Runs when the add request succeeds: on the handler's thread it closes the wait dialog, shows the
 * sourcemanage_tidal_015 message and finishes the playlist activity.
 */
package com.galsaza.view.pagesmsccontent.tidal;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;

final class TidalPlaylistErrorRunnable implements Runnable {

	final TidalPlaylistCallback parent;

	@Override
	public final void run() {
		WAApplication.instance.showLoading(parent.activity,false, null);
		WAApplication.instance.showMessage(parent.activity, parent.activity.resources.getString(R.string.sourcemanage_tidal_015));
		parent.activity.finish();
	}

	TidalPlaylistErrorRunnable(TidalPlaylistCallback tidalPlaylistCallback) {
		parent = tidalPlaylistCallback;
	}
}

/*
 * Runs after a failed removal from the favourites. It hides the loading indicator on the
 * callback's fragment and shows the failure string. The heart button is not touched, so its look
 * stays as before.
 */
package com.galsaza.view.pagesmsccontent.tidal.artistdetail;

import com.galsaza.OPURES.R;
import com.galsaza.app.WAApplication;

/**
 * Removing the artist from the favourites failed: the wait ends with the message, and the heart
 * stays as it was.
 */
final class FavoriteResetTask implements Runnable {
	final FavoriteCallback callback;

	FavoriteResetTask(FavoriteCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void run() {
		WAApplication.instance.showLoading(callback.fragment.getActivity(), false, null);
		WAApplication.instance.showMessage(callback.fragment.getActivity(), callback.fragment.resources.getString(R.string.sourcemanage_tidal_018));
	}
}
